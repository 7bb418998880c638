/*
 * Narrows ValueBase equality so that only another TypedEqualityBase can compare equal.
 */
package unnamed;

public final class TypedEqualityBase extends ValueBase {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypedEqualityBase) && super.equals(obj);
    }
}
