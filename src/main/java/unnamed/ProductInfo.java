/*
 * Holds product data for checkout, with value equality over all four fields; only purchase is
 * required, and url and user may be null.
 */
package unnamed;

import java.util.Objects;

import ru.rustore.sdk.pay.model.Url;

/**
 * Данные продукта для оформления заказа.
 *
 * @param url   Ссылка на продукт
 * @param purchase Покупка
 * @param user  Пользователь
 */
public final class ProductInfo implements PaymentSubject {
    public final Url url;

    public final Purchase purchase;

    public final User user;

    public final boolean whiteLabelEnabled;

    public ProductInfo(Url url, Purchase purchase, User user, boolean whiteLabelEnabled) {
        // Only purchase is checked; a null url or user is stored as given and counts as 0 in
        // hashCode.
        Objects.requireNonNull(purchase);
        this.url = url;
        this.purchase = purchase;
        this.user = user;
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProductInfo other)) return false;
        if (!Objects.equals(this.url, other.url)) return false;
        if (!Objects.equals(this.purchase, other.purchase)) return false;
        if (!Objects.equals(this.user, other.user)) return false;
        return this.whiteLabelEnabled == other.whiteLabelEnabled;
    }

    public final int hashCode() {
        // Computes ((url * 31 + purchase) * 31 + user) * 31 + the flag's hash, using 0 for a null
        // url or user; purchase is hashed directly because the constructor rejects null.
        return Boolean.hashCode(this.whiteLabelEnabled) + (((this.purchase.hashCode() + ((this.url == null ? 0 : this.url.hashCode()) * 31)) * 31 + (this.user != null ? this.user.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Product(url=").append(this.url).append(", purchase=").append(this.purchase).append(", user=").append(this.user).append(", whiteLabelEnabled=");

        return sb.append(this.whiteLabelEnabled).append(')').toString();
    }
}
