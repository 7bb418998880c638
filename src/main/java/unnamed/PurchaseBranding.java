/*
 * Immutable value holding one white-label flag. Equality, hashing and the text form all come from
 * that single boolean, so two instances with the same flag are interchangeable as map keys or set
 * members.
 */
package unnamed;

public final class PurchaseBranding {
    public final boolean whiteLabelEnabled;

    public PurchaseBranding(boolean whiteLabelEnabled) {
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseBranding)) {
            return false;
        }
        return this.whiteLabelEnabled == ((PurchaseBranding) other).whiteLabelEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.whiteLabelEnabled);
    }

    public final String toString() {
        return new StringBuilder("PurchaseBranding(whiteLabelEnabled=").append(this.whiteLabelEnabled).append(')').toString();
    }
}
