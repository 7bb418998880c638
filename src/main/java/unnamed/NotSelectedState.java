/*
 * Value type for the coupon state in which a list of coupons exists but none is selected. It also
 * records whether the list is visible and whether the coupons are locked, and equality and hashing
 * cover all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class NotSelectedState implements CouponState {
    public final boolean listVisible;
    public final boolean locked;
    public final ArrayList coupons;

    public NotSelectedState(ArrayList coupons, boolean listVisible, boolean locked) {
        this.listVisible = listVisible;
        this.locked = locked;
        this.coupons = coupons;
    }

    @Override
    public boolean isListVisible() {
        return listVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NotSelectedState
                && listVisible == ((NotSelectedState) other).listVisible
                && locked == ((NotSelectedState) other).locked
                && coupons.equals(((NotSelectedState) other).coupons);
    }

    @Override
    public int hashCode() {
        // Combines the two flags as visible * 31 + locked and adds the list's hash. States that
        // are equal under equals therefore always hash alike.
        int result = Boolean.hashCode(listVisible) * 31 + Boolean.hashCode(locked);
        return coupons.hashCode() + result;
    }

    @Override
    public String toString() {
        return "NotSelected(listVisible=" + listVisible + ", locked=" + locked +
                ", coupons=" + coupons + ")";
    }

}
