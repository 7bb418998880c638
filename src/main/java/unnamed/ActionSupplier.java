/*
 * The kind selects the result. Kind 0 returns the value of the loyalty strategy from the holder's
 * lazily resolved provider. Any other kind posts ActionEvent.INSTANCE to holder.events and returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ActionSupplier extends LambdaBase implements Completer {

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
                LoyaltyCheckStrategy loyaltyCheckStrategy =

                        ((LoyaltyFeatureProvider) this.holder.services.loyaltyFeatureProvider.getValue()).getLoyaltyFeature();

                return loyaltyCheckStrategy.value;
            }

            default: {
                this.holder.events.post(ActionEvent.INSTANCE);

                return Unit.INSTANCE;
            }
        }
    }
}
