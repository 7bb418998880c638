/*
 * Immutable value holding one loyalty flag. Equality, hashing and the text form all derive from
 * that boolean, so two configs holding true are equal and hash alike.
 */
package unnamed;

public final class SdkPayConfig {
    public final boolean loyaltyEnabled;

    public SdkPayConfig(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkPayConfig)) {
            return false;
        }
        return this.loyaltyEnabled == ((SdkPayConfig) other).loyaltyEnabled;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.loyaltyEnabled);
    }

    public final String toString() {
        return new StringBuilder("SdkPayConfig(loyaltyEnabled=").append(this.loyaltyEnabled).append(')').toString();
    }
}
