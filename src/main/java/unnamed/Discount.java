/*
 * Immutable value holding coupons, bonuses and info, with equality, hashing and a readable text
 * form built from all three.
 */
package unnamed;

public final class Discount {
    public final Coupons coupons;
    public final Bonuses bonuses;
    public final Info info;

    public Discount(Coupons coupons, Bonuses bonuses, Info info) {
        this.coupons = coupons;
        this.bonuses = bonuses;
        this.info = info;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Discount) {
                Discount discount = (Discount) object;

                // Each field is compared with its own equals and hashed directly, so none may be
                // null here or in hashCode.
                if (coupons.equals(discount.coupons) && bonuses.equals(discount.bonuses) && info.equals(discount.info)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Equals coupons*961 + bonuses*31 + info: with hashes 1, 2 and 3 this gives 3 + (2 + 31) *
        // 31 = 1026.
        return info.hashCode() + (bonuses.hashCode() + coupons.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Discount(coupons=");
        stringBuilder.append(coupons);
        stringBuilder.append(", bonuses=");
        stringBuilder.append(bonuses);
        stringBuilder.append(", info=");
        stringBuilder.append(info);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
