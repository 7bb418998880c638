/*
 * Drives payment screen state: it swaps a new action state into whichever screen state is showing,
 * and it starts purchase requests. Both async paths build a source, schedule it on
 * Schedulers.io(), subscribe a CallbackObserver and store that observer in a subscriptionHolder,
 * so the subscription can still be reached after the call returns. StateHolder values are set
 * directly by these methods.
 */
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentFlowHelper {

    public final PaymentRepository repository;

    public final PaymentSettings settings;

    public final PaymentStrings strings;

    public final PaymentEvents events;

    public PaymentFlowHelper(PaymentRepository repository, PaymentSettings settings, PaymentStrings strings, PaymentEvents events) {
        this.repository = repository;
        this.settings = settings;
        this.strings = strings;
        this.events = events;

    }

    /**
     * Rebuilds the three value-carrying states with the same value and both flags set to true;
     * stateless states come back unchanged; any other type calls Branches.unmatched() and, if that
     * returns, yields null.
     */
    public static ActionState cloneState(ActionState state) {
        if (state instanceof PrimaryActionState) {
            return new PrimaryActionState(((PrimaryActionState) state).value, true, true);
        }
        if (state instanceof SecondaryActionState) {
            return new SecondaryActionState(((SecondaryActionState) state).value, true, true);
        }
        if (state instanceof TertiaryActionState) {
            return new TertiaryActionState(((TertiaryActionState) state).value, true, true);
        }
        if ((state instanceof IdleActionState) || (state instanceof HiddenActionState) || (state instanceof ClosedActionState) || (state instanceof CompletedActionState) || (state instanceof EmptyActionState) || (state instanceof ErrorActionState)) {
            return state;
        }
        Branches.unmatched();
        return null;
    }

    public static void dispatchState(ScreenState screenState, ActionState actionState, StateHolder stateHolder, StateHolder subscriptionHolder) {
        Object updated;
        if (screenState instanceof ProductScreenState) {
            // Each screen type is copied with actionState in place and its other arguments passed
            // as null or false; result screens are stored unchanged.
            updated = ProductScreenState.copy((ProductScreenState) screenState, null, null, actionState, null, null, 251);
        } else if (screenState instanceof InvoiceScreenState) {
            updated = InvoiceScreenState.copy((InvoiceScreenState) screenState, null, null, actionState, null, null, null, 4091);
        } else if (screenState instanceof SubscriptionScreenState) {
            updated = SubscriptionScreenState.copy((SubscriptionScreenState) screenState, null, null, actionState, null, false, null, 4091);
        } else if (!(screenState instanceof ResultScreenState)) {
            Branches.unmatched();
            return;
        } else {
            updated = screenState;
        }
        // The updated state is published first; only then is an empty source delayed by 1000 ms
        // scheduled, and both of its SwitchedCompletionAction handlers get the holder and the
        // original, pre-update screenState.
        stateHolder.setValue(updated);
        Source delayed = ScheduleFactory.createSchedule(new CallableSource(Producers.EMPTY), 1000L);
        DefaultScheduler defaultScheduler = Schedulers.DEFAULT;
        Scheduler scheduler = Schedulers.io();
        ScheduledSource scheduled = new ScheduledSource(delayed, scheduler, (byte) 0);
        CallbackObserver observer = new CallbackObserver(new SwitchedCompletionAction(stateHolder, screenState, (byte) 0), new SwitchedCompletionAction(stateHolder, screenState, (byte) 1));
        scheduled.subscribe(observer);
        subscriptionHolder.setValue(observer);
    }

    public final void requestPurchase(PurchaseId purchaseId, InvoiceId invoiceId, int requestCode, int purchaseType, PurchaseMode mode, ScreenState screenState, boolean enabled, StateHolder stateHolder, StateHolder resultHolder, StateHolder subscriptionHolder) {
        List list = null;
        if (purchaseType == 0) {
            // A purchaseType of 0 throws a NullPointerException before any request is built.
            throw null;
        }
        // Products mode sends its item list, empty mode an empty list, and default and pending
        // modes a null list; any other mode calls Branches.unmatched() and returns without making
        // a request.
        if (mode instanceof ProductsPurchaseMode) {
            list = ListFactory.listOf(((ProductsPurchaseMode) mode).details.items);
        } else if (mode instanceof EmptyPurchaseMode) {
            list = EmptyList.INSTANCE;
        } else if (!(mode instanceof DefaultPurchaseMode) && !(mode instanceof PendingPurchaseMode)) {
            Branches.unmatched();
            return;
        }
        PurchaseRequest request = new PurchaseRequest(purchaseId, list, purchaseType);
        PaymentRepository repository = this.repository;
        // The repository call and the ResultDispatcher stage are chained into one source, which is
        // scheduled on Schedulers.io() before the observer subscribes.
        CallableSource source = new CallableSource(new Supplier(repository, request, (byte) 10));
        Source chained = new Source(source, new ResultDispatcher(repository, request, (byte) 6), (byte) 1);
        DefaultScheduler defaultScheduler = Schedulers.DEFAULT;
        Scheduler scheduler = Schedulers.io();
        ScheduledSource scheduled = new ScheduledSource(chained, scheduler, (byte) 0);
        // The first handler gets everything it needs to continue the flow: the state and result
        // holders, the screen state, this helper, enabled, requestCode and both ids; Mappers.NOOP
        // is the second handler.
        CallbackObserver observer = new CallbackObserver(new PaySheetDiscountErrorLogger(stateHolder, screenState, this, enabled, requestCode, invoiceId, purchaseId, resultHolder), Mappers.NOOP);
        scheduled.subscribe(observer);
        subscriptionHolder.setValue(observer);
    }
}
