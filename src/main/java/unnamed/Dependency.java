/*
 * Immutable value object that pairs an InterfaceKey with a byte kind and an injection flag.
 * equals, hashCode and toString all read the same three fields, so two instances built from the
 * same class and codes are equal and interchangeable as map keys.
 */
package unnamed;

public final class Dependency {

    public final InterfaceKey anInterface;

    public final byte type;

    public final boolean injection;

    /**
     * type is narrowed to a byte and any nonzero injection becomes true, so injection 1 and
     * injection 2 give equal objects.
     */
    public Dependency(InterfaceKey anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = (byte) type;
        this.injection = injection != 0;
    }

    public static Dependency required(Class cls) {
        return new Dependency(InterfaceKey.of(cls), 1, 0);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            if (this.anInterface.equals(dependency.anInterface) && this.type == dependency.type && this.injection == dependency.injection) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return ((((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003) ^ (!this.injection ? 0 : 1);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.anInterface);
        sb.append(", type=");
        byte b = this.type;
        // Kind 1 prints required, kind 0 prints optional, and every other value prints set.
        String str = b == 1 ? "required" : b == 0 ? "optional" : "set";
        sb.append(str + ", injection=");
        // A true flag converts to 1 and prints provider; false converts to 0 and prints direct.
        int injection = this.injection ? 1 : 0;
        if (injection == 0) {
            str = "direct";
        } else {
            if (injection != 1) {
                if (injection == 2) {
                    str = "deferred";
                } else {
                    throw new AssertionError(Support.concat("Unsupported injection: ", injection));
                }
            } else {
                str = "provider";
            }
        }
        return sb.append(str).append("}").toString();
    }

    /**
     * Same as the primary constructor, with the class first turned into a key by InterfaceKey.of.
     */
    public Dependency(int type, int injection, Class cls) {
        this(InterfaceKey.of(cls), type, injection);
    }
}
