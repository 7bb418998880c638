/*
 * Checked exception carrying a message and a code narrowed to a byte; both constructors reject an
 * empty message through Checks.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {
    public final byte errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        // The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
        this.errorCode = (byte) errorCode;
    }

    public ErrorCodeException(String message, int errorCode, Exception exception) {
        super(message, exception);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = (byte) errorCode;
    }
}
