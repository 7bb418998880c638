/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

import java.util.Arrays;

public final class FieldDescriptors extends Chains {
    public static Object annotate(Object... parts) { return Arrays.asList(parts); }
}
