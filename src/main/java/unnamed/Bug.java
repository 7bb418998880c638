/*
 * Stand-in for the failure helper the library copies call when a lookup meets a value it does not
 * know: each method throws an IllegalArgumentException with the given message.
 */
package unnamed;

public final class Bug {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failFor(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
