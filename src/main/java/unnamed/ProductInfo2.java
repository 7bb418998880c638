/*
 * Serializable view of a purchasable product that exposes its prices, amount label, icon, quantity
 * and title as pay SDK model types.
 */
package unnamed;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.Price;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

public interface ProductInfo2 extends Serializable {
    Price getBasePrice();
    Price getPrice();
    AmountLabel getAmountLabel();

    Url getIcon();

    Quantity getQuantity();

    Title getTitle();
}
