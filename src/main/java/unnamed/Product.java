/*
 * Value object pairing a purchase and a possibly null user with a white-label flag, comparing and
 * hashing all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Product implements Listener {
    public final Purchase purchase;
    public final User user;
    public final boolean whiteLabelEnabled;

    public Product(Purchase purchase, User user, boolean whiteLabelEnabled) {
        this.purchase = purchase;
        this.user = user;
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Product)) {
            return false;
        } else {
            Product that = (Product)other;
            // Intrinsics.areEqual treats two nulls as equal, so equals accepts a null purchase or
            // user.
            if (!Intrinsics.areEqual(purchase, that.purchase)) {
                return false;
            } else if (!Intrinsics.areEqual(user, that.user)) {
                return false;
            } else {
                return whiteLabelEnabled == that.whiteLabelEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The purchase must be non-null here, while a null user adds 0. Example: purchase hash 1,
        // user null, flag true gives (1*31 + 0)*31 + 1231 = 2192.
        int result = purchase.hashCode();
        result = result * 31 + (user == null ? 0 : user.hashCode());

        result = result * 31 + Boolean.hashCode(whiteLabelEnabled);
        return result;
    }

    @Override
    public final String toString() {
        return "Product(purchase=" + purchase + ", user=" + user + ", whiteLabelEnabled=" + whiteLabelEnabled + ')';
    }
}
