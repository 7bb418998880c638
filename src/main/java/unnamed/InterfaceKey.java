/*
 * Stand-in for the components library's qualified type key (the Qualified class of later
 * firebase-components releases): a type, optionally tagged with a qualifier annotation such as
 * TaskExecutor. Keys are equal when both parts are.
 */
package unnamed;

import java.util.Objects;

public final class InterfaceKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public InterfaceKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * The key of a type without a qualifier.
     */
    public static InterfaceKey of(Class<?> type) {
        return new InterfaceKey(null, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InterfaceKey)) {
            return false;
        }
        InterfaceKey other = (InterfaceKey) obj;
        return type.equals(other.type) && Objects.equals(qualifier, other.qualifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public final String toString() {
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
