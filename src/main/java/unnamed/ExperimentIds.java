/*
 * Immutable value pair of a clear byte array and an encrypted-blob list, with value-based
 * equality, hashing and text form. The array is compared and hashed by content and the list by its
 * own equals and hashCode. Either field may be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
    public ExperimentIds(byte[] clearBlob, ArrayList encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    public final byte[] clearBlob;
    public final ArrayList encryptedBlob;

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            boolean sameType = obj instanceof ExperimentIdsBase;
            if (sameType) {
                ExperimentIdsBase obj2 = (ExperimentIdsBase) obj;
                // Check clearBlob equality via Arrays.equals
                boolean clearBlobMatch = Arrays.equals(this.clearBlob, ((ExperimentIds) obj2).clearBlob);
                if (clearBlobMatch) {
                    // Check encryptedBlob equality
                    ArrayList encryptedBlob1 = this.encryptedBlob;
                    ArrayList encryptedBlob2 = ((ExperimentIds) obj2).encryptedBlob;
                    // Both null, or both non-null and equal
                    boolean blobMatch;
                    // A null list equals only a null list; Arrays.equals likewise treats two null
                    // arrays as equal.
                    if (encryptedBlob1 == null) {
                        blobMatch = encryptedBlob2 == null;
                    } else {
                        blobMatch = encryptedBlob1.equals(encryptedBlob2);
                    }
                    if (blobMatch) {
                        return true;
                    }
                }
            }
            return false;
        }
        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // clearBlob hash
        int result = (Arrays.hashCode(clearBlob) ^ 1000003) * 1000003;
        // Example: a null clearBlob hashes to 0, so result is 1000003 * 1000003, which overflows
        // int to -721379959; with a null list that is also the final hash.
        ArrayList encryptedBlob1 = encryptedBlob;
        // If null, use 0; otherwise hashCode()
        return result ^ (encryptedBlob1 != null ? encryptedBlob1.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Arrays.toString and String.valueOf both print a null field as the text null.
        String clearBlobStr = Arrays.toString(clearBlob);
        String encryptedBlobStr = String.valueOf(encryptedBlob);
        return "ExperimentIds{clearBlob=".concat(clearBlobStr).concat(", encryptedBlob=").concat(encryptedBlobStr).concat("}");
    }
}
