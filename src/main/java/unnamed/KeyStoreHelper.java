/*
 * Generates an AES key inside the Android Keystore under the alias SecretKeyMarker. The key may be
 * used for both encryption and decryption, in GCM mode with no padding.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyStoreHelper {
    public static final Object LOCK = new Object();

    public static SecretKey generateSecretKey()
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("SecretKeyMarker",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build();
        // Initializing with the spec fixes the alias, purposes, block mode and padding. The key
        // cannot be used outside these settings.
        keyGenerator.init(keySpec);
        SecretKey key = keyGenerator.generateKey();
        return key;
    }
}
