/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

import java.util.Arrays;

public final class AnnotationChain extends Chains {
    public static Object attach(Object... parts) { return Arrays.asList(parts); }
    public static Object index(Object... parts) { return Arrays.asList(parts); }
}
