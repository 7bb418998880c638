/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

import java.util.Arrays;

/**
 * Every method here packs its arguments, in call order, into a list through Arrays.asList and
 * returns it as Object, so the method name only tells call sites apart and never changes the
 * result; any other members come from Chains.
 */
public final class EncoderRegistry extends Chains {
    /**
     * With no arguments the result is an empty list; with an Object[] passed as the only argument,
     * the list is a fixed-size view of that array, so set writes through to it and add or remove
     * throws UnsupportedOperationException.
     */
    public static Object bindLite(Object... parts) { return Arrays.asList(parts); }
    public static Object builderFor(Object... parts) { return Arrays.asList(parts); }
    public static Object entry(Object... parts) { return Arrays.asList(parts); }
    public static Object fieldMapFor(Object... parts) { return Arrays.asList(parts); }
    public static Object mapFor(Object... parts) { return Arrays.asList(parts); }
    public static Object nextAction(Object... parts) { return Arrays.asList(parts); }
    public static Object nextAnnotation(Object... parts) { return Arrays.asList(parts); }
    public static Object seal(Object... parts) { return Arrays.asList(parts); }
    public static Object withAction(Object... parts) { return Arrays.asList(parts); }
    public static Object withAnnotation(Object... parts) { return Arrays.asList(parts); }
    public static Object withField(Object... parts) { return Arrays.asList(parts); }
    public static Object withFieldTag(Object... parts) { return Arrays.asList(parts); }
    public static Object withId(Object... parts) { return Arrays.asList(parts); }
    public static Object withIndexLite(Object... parts) { return Arrays.asList(parts); }
    public static Object withPosition(Object... parts) { return Arrays.asList(parts); }
    public static Object withProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object withSingleProperty(Object... parts) { return Arrays.asList(parts); }
    /**
     * For example wrap("a", "b") returns ["a", "b"], and wrap((Object) null) returns a one-element
     * list holding null.
     */
    public static Object wrap(Object... parts) { return Arrays.asList(parts); }
}
