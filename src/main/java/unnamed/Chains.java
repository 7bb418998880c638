/*
 * Stand-in for the static helpers that the encoder registrars' static blocks call: R8 outlined the
 * steps that built each encoder's field descriptors (an annotation type paired with a TagConfig,
 * then indices, tags and nesting) into methods of this class. Each step returns a node listing
 * its parts, so the nested calls of a registrar build one tree of steps. concat is the outlined
 * string concatenation.
 */
package unnamed;

import java.util.Arrays;

/**
 * Every method except concat hands its varargs array to Arrays.asList and returns that list as an
 * Object, so each result is a fixed-size view over the array the call built. A step passed in as a
 * part stays one element, which is how the nesting forms. The methods are public and static, so a
 * subclass such as CfgProvider offers all of them under its own name without redeclaring them, and
 * CfgProvider.add(x) runs this class's add.
 */
public class Chains {
    public static String concat(Object first, Object second) {
        // String.valueOf turns a null first into the text "null", and string concatenation does
        // the same for a null second, so concat(null, 7) gives "null7" and concat("a", null) gives
        // "anull"; a null argument never makes it throw.
        return String.valueOf(first) + second;
    }

    /**
     * A call with no arguments gives an empty list. A single argument that is already an Object[]
     * is taken as the whole parts array, so add(new Object[]{a, b}) lists a and b rather than one
     * nested array. add((Object[]) null) throws NullPointerException from Arrays.asList.
     */
    public static Object add(Object... parts) { return Arrays.asList(parts); }
    public static Object addAction(Object... parts) { return Arrays.asList(parts); }
    public static Object addConverterFactory(Object... parts) { return Arrays.asList(parts); }
    public static Object addPropertyIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object append(Object... parts) { return Arrays.asList(parts); }
    public static Object appendEntry(Object... parts) { return Arrays.asList(parts); }
    public static Object attachType(Object... parts) { return Arrays.asList(parts); }
    public static Object attachValueType(Object... parts) { return Arrays.asList(parts); }
    public static Object bind(Object... parts) { return Arrays.asList(parts); }
    public static Object bindAction(Object... parts) { return Arrays.asList(parts); }
    public static Object bindFactory(Object... parts) { return Arrays.asList(parts); }
    public static Object bindIndex(Object... parts) { return Arrays.asList(parts); }
    /**
     * The returned list allows set, which writes through to the parts array, but add and remove on
     * it throw UnsupportedOperationException, so a caller that wants to grow a node must copy it
     * first.
     */
    public static Object build(Object... parts) { return Arrays.asList(parts); }
    public static Object complete(Object... parts) { return Arrays.asList(parts); }
    public static Object finish(Object... parts) { return Arrays.asList(parts); }
    public static Object h(Object... parts) { return Arrays.asList(parts); }
    public static Object i(Object... parts) { return Arrays.asList(parts); }
    public static Object indexConverter(Object... parts) { return Arrays.asList(parts); }
    public static Object indexValue(Object... parts) { return Arrays.asList(parts); }
    public static Object indexed(Object... parts) { return Arrays.asList(parts); }
    public static Object indexedEntry(Object... parts) { return Arrays.asList(parts); }
    public static Object k(Object... parts) { return Arrays.asList(parts); }
    public static Object link(Object... parts) { return Arrays.asList(parts); }
    public static Object linkNested(Object... parts) { return Arrays.asList(parts); }
    public static Object linkProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object m(Object... parts) { return Arrays.asList(parts); }
    public static Object nestAction(Object... parts) { return Arrays.asList(parts); }
    public static Object nestConverter(Object... parts) { return Arrays.asList(parts); }
    public static Object nestFactory(Object... parts) { return Arrays.asList(parts); }
    public static Object nestIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object nestProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object of(Object... parts) { return Arrays.asList(parts); }
    public static Object register(Object... parts) { return Arrays.asList(parts); }
    public static Object startAction(Object... parts) { return Arrays.asList(parts); }
    public static Object startConverter(Object... parts) { return Arrays.asList(parts); }
    public static Object startProperty(Object... parts) { return Arrays.asList(parts); }
    /**
     * Each step keeps its parts in the order given, so an element's position in the node matches
     * its position in the call.
     */
    public static Object step(Object... parts) { return Arrays.asList(parts); }
    public static Object tagConverterType(Object... parts) { return Arrays.asList(parts); }
    public static Object tagConverterType2(Object... parts) { return Arrays.asList(parts); }
    public static Object tagValueAnnotation(Object... parts) { return Arrays.asList(parts); }
    public static Object tagged(Object... parts) { return Arrays.asList(parts); }
    public static Object taggedValue(Object... parts) { return Arrays.asList(parts); }
    public static Object then(Object... parts) { return Arrays.asList(parts); }
    public static Object withBlockIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object withConverterType(Object... parts) { return Arrays.asList(parts); }
    public static Object withConverterType2(Object... parts) { return Arrays.asList(parts); }
    public static Object withIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object withNestedIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object withOffset(Object... parts) { return Arrays.asList(parts); }
    public static Object withPropertyIndex(Object... parts) { return Arrays.asList(parts); }
    public static Object withTag(Object... parts) { return Arrays.asList(parts); }
    public static Object withValueAnnotation(Object... parts) { return Arrays.asList(parts); }
    public static Object wrapAction(Object... parts) { return Arrays.asList(parts); }
    public static Object wrapConverter(Object... parts) { return Arrays.asList(parts); }
    /**
     * Any single part may be null; only the parts array itself must be non-null.
     */
    public static Object wrapValue(Object... parts) { return Arrays.asList(parts); }
}
