/*
 * Immutable value describing a saved card binding: its id, bank and payment-system icons, names
 * and masked number. It has field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import java.util.Objects;

public final class BindingInfo {
    public final String bankIcon;
    public final String bankName;
    public final String bindingId;
    public final String maskedNumber;
    public final String paymentSystem;
    public final String paymentSystemIcon;

    public BindingInfo(String bindingId, String bankIcon, String maskedNumber, String paymentSystemIcon, String paymentSystem, String bankName) {
        this.bindingId = bindingId;
        this.bankIcon = bankIcon;
        this.maskedNumber = maskedNumber;
        this.paymentSystemIcon = paymentSystemIcon;
        this.paymentSystem = paymentSystem;
        this.bankName = bankName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BindingInfo) {
                BindingInfo bindingInfo = (BindingInfo) obj;
                // bindingId, bankIcon and paymentSystemIcon are dereferenced directly and must be
                // non-null. maskedNumber, paymentSystem and bankName may be null and are compared
                // null-safely through Objects2.
                if (this.bindingId.equals(bindingInfo.bindingId) && this.bankIcon.equals(bindingInfo.bankIcon) && Objects.equals(this.maskedNumber, bindingInfo.maskedNumber) && this.paymentSystemIcon.equals(bindingInfo.paymentSystemIcon) && Objects.equals(this.paymentSystem, bindingInfo.paymentSystem) && Objects.equals(this.bankName, bindingInfo.bankName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the six fields in constructor order. A null
        // maskedNumber, paymentSystem or bankName adds 0, which keeps the hash consistent with the
        // null-tolerant equals.
        int q1 = (this.bindingId.hashCode() * 31 + this.bankIcon.hashCode()) * 31;
        String str = this.maskedNumber;
        int q2 = ((q1 + (str == null ? 0 : str.hashCode())) * 31 + this.paymentSystemIcon.hashCode()) * 31;
        String str2 = this.paymentSystem;
        int q3 = (q2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.bankName;
        return q3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is BindingInfoDto, not the class name.
        StringBuilder sb = new StringBuilder("BindingInfoDto(bindingId=");
        sb.append(this.bindingId);
        sb.append(", bankIcon=");
        sb.append(this.bankIcon);
        sb.append(", maskedNumber=");
        sb.append(this.maskedNumber);
        sb.append(", paymentSystemIcon=");
        sb.append(this.paymentSystemIcon);
        sb.append(", paymentSystem=");
        sb.append(this.paymentSystem);
        sb.append(", bankName=");
        return sb.append(this.bankName).append(')').toString();
    }
}
