/*
 * Maps each PreferredPurchaseType ordinal to a switch case number: ONE_STEP to 1, TWO_STEP to 2,
 * and any other constant to 0; a constant missing at runtime leaves its slot 0.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PreferredPurchaseType;

public abstract class PurchaseTypeSwitchMap {
    public static final int[] $SwitchMap$ru$rustore$sdk$pay$model$PreferredPurchaseType;

    static {
        int[] map = new int[PreferredPurchaseType.values().length];
        try {
            map[PreferredPurchaseType.ONE_STEP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[PreferredPurchaseType.TWO_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$rustore$sdk$pay$model$PreferredPurchaseType = map;
    }
}
