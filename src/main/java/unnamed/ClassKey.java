/*
 * Wraps a Class as a Key: keys match when their classes are equal, hash as the class does, and
 * print the class followed by a note that Kotlin reflection is unavailable.
 */
package unnamed;

public final class ClassKey implements Key {
    public final Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ClassKey) {
            Class type = ((ClassKey)object).type;
            if (this.type.equals(type)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        Class clazz = type;
        return clazz + " (Kotlin reflection is not available)";
    }
}
