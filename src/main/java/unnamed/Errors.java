/*
 * Stand-in for the state-failure helper of the Kotlin library copies: throws an
 * IllegalStateException with the given message.
 */
package unnamed;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
