/*
 * The kind selects the result. Kind 0 returns the value of the loyalty strategy from the holder's
 * lazily resolved provider. Any other kind posts ActionEvent.INSTANCE to holder.events and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.ActionEvent;
import unnamed.PaySdkParts.FeatureHolder;

public final class ActionSupplier extends Lambda implements Function0 {

    public final byte kind;
    public final FeatureHolder holder;

    public ActionSupplier(FeatureHolder holder, byte kind) {

        super(0);

        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {

            case 0: {

                // The provider is resolved on first use, but getLoyaltyFeature is asked again on
                // every invoke.
                SdkPayConfig loyaltyCheckStrategy =

                        ((LoyaltyFeatureProvider) this.holder.services.loyaltyFeatureProvider.getValue()).getLoyaltyFeature();

                return loyaltyCheckStrategy.loyaltyEnabled;
            }

            default: {
                this.holder.events.post(ActionEvent.INSTANCE);

                return Unit.INSTANCE;
            }
        }
    }
}
