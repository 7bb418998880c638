/*
 * No-argument Kotlin function whose behavior depends on a mode fixed at construction. Mode 0
 * returns the owning fragment itself. Any other mode opens the card-conditions document through
 * the view model's link opener and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.LinkOpener;

public final class ConditionsLinkOpener extends Lambda implements Function0 {

    public final byte mode;
    public final CardFormFragment owner;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CardFormFragment dispatch = this.owner;
                return dispatch;
            }
            default: {
                // The view model is read through its lazy holder on every call.
                LinkOpener dispatch = ((CardViewModel) this.owner.viewModelLazy.getValue()).linkOpener;

                dispatch.browser.open("https://money.mail.ru/img/cards_conditions.pdf");
                return Unit.INSTANCE;
            }
        }
    }

    public ConditionsLinkOpener(CardFormFragment owner, byte mode) {
        super(0);

        this.mode = mode;
        this.owner = owner;
    }
}
