/*
 * Handles cancellation of the payment dialog. Unless a cancellation is already recorded, it either
 * reports an invalid active purchase through the result sender, when the session has no current
 * purchase, or launches two view-model tasks and stores a CancellingState that holds the cancel
 * task. In every case the host activity is finished afterwards.
 */
package unnamed;

import android.content.DialogInterface;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class CancelPurchaseListener implements DialogInterface.OnCancelListener {

    public final PaymentDialogFragment host;

    public CancelPurchaseListener(PaymentDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PaymentViewModel viewModel = (PaymentViewModel) host.viewModelLazy.getValue();
        PaymentComponent component = viewModel.component;
        StateHolder stateHolder = (StateHolder) component.stateHolderLazy.getValue();
        // A CancellingState already in the holder means an earlier cancel launched the tasks, so
        // this call only finishes the activity.
        if (!(stateHolder.state instanceof CancellingState)) {
            // With no purchase in the session's current state there is nothing to cancel, so an
            // error result is sent instead of launching tasks.
            if (((ActivePurchase) ((PurchaseSession) component.purchaseSessionLazy.getValue()).state.current.purchase) == null) {
                ResultSender resultSender = (ResultSender) component.resultSenderLazy.getValue();
                RuStorePaymentException.RuStorePayInvalidActivePurchase invalidActivePurchase = PaymentErrors.invalidActivePurchase(null, 3, resultSender);
                ResultDelivery.send(resultSender.channel, invalidActivePurchase);
            } else {
                viewModel.launch(new ViewModelTask(viewModel, (byte) 8));
                LaunchedTask cancelCurrentPurchase = (LaunchedTask) viewModel.launch(PurchaseTasks.CANCEL);
                StateHolder currentHolder = (StateHolder) component.stateHolderLazy.getValue();
                CancellingState cancellingState = new CancellingState(cancelCurrentPurchase);
                // Recording the state after launching is what lets a repeated cancel see
                // CancellingState and skip relaunching.
                currentHolder.state = cancellingState;
            }
        }
        host.requireHostActivity().finish();
    }
}
