/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

import java.util.Arrays;

public final class Descriptors extends Chains {
    public static Object fieldTag(Object... parts) { return Arrays.asList(parts); }
    public static Object ofField(Object... parts) { return Arrays.asList(parts); }
    public static Object ofProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object propertyTag(Object... parts) { return Arrays.asList(parts); }
    public static Object withProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object withTransportProperty(Object... parts) { return Arrays.asList(parts); }
    public static Object withTransportTag(Object... parts) { return Arrays.asList(parts); }
}
