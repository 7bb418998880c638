/*
 * Exception whose varargs constructor keeps only the first cause, or no cause when none are
 * passed.
 */
package unnamed;

public final class ChainedException extends Exception {
    public ChainedException(String message, Throwable... causes) {
        super(message, causes.length == 0 ? null : causes[0]);
    }

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
