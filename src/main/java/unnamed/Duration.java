/*
 * INFINITE is Long.MAX_VALUE, NEG_INFINITE is fixed three above Long.MIN_VALUE, and DEFAULT_TYPE
 * is 0.
 */
package unnamed;

public abstract class Duration implements Comparable {
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }
}
