/*
 * An immutable value object for one coupon row, compared over all seven fields. segment and
 * useConditionType are int codes that may not be 0, and toString turns them into text through
 * Chains.n and Chains.o.
 */
package unnamed;

public final class CouponUiModel {
    public final String couponId;
    public final String nominal;
    public final String description;
    public final String timeInterval;
    public final int segment;
    public final boolean selected;
    public final int useConditionType;

    public CouponUiModel(String couponId, String nominal, String description, String timeInterval, int segment, boolean selected, int useConditionType) {
        // A zero code throws NullPointerException through throw null, so every instance holds
        // nonzero segment and useConditionType.
        if (segment == 0) {
            throw null;
        }
        if (useConditionType == 0) {
            throw null;
        }
        this.couponId = couponId;
        this.nominal = nominal;
        this.description = description;
        this.timeInterval = timeInterval;
        this.segment = segment;
        this.selected = selected;
        this.useConditionType = useConditionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CouponUiModel) {
                CouponUiModel other = (CouponUiModel) obj;
                // The string fields are compared with equals, so a null string in this object
                // throws NullPointerException instead of comparing.
                if (this.couponId.equals(other.couponId) && this.nominal.equals(other.nominal) && this.description.equals(other.description) && this.timeInterval.equals(other.timeInterval) && this.segment == other.segment && this.selected == other.selected && this.useConditionType == other.useConditionType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. The four strings go
        // through Strings.f, segment and useConditionType through Strings.q, and selected through
        // mx2.a.
        return mx2.a((Strings.q(this.segment) + Strings.f(Strings.f(Strings.f(this.couponId.hashCode() * 31, 31, this.nominal), 31, this.description), 31, this.timeInterval)) * 31, this.selected) + Strings.q(this.useConditionType);
    }

    @Override
    public final String toString() {
        // The id is printed wrapped, so couponId "A" begins the text as
        // "CouponUiModel(id=CouponId(value=A), ...".
        return "CouponUiModel(id=" + String.valueOf("CouponId(value=" + this.couponId + ")") + ", nominal=" + this.nominal + ", description=" + this.description + ", timeInterval=" + this.timeInterval + ", segment=" + Chains.n(this.segment) + ", selected=" + this.selected + ", useConditionType=" + Chains.o(this.useConditionType) + ")";
    }
}
