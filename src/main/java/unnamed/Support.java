/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

import java.util.Arrays;

public final class Support extends Chains {
    public static Object apply(Object... parts) { return Arrays.asList(parts); }
    public static Object bindValue(Object... parts) { return Arrays.asList(parts); }
    public static Object tag(Object... parts) { return Arrays.asList(parts); }
    public static Object tagValue(Object... parts) { return Arrays.asList(parts); }
}
