/*
 * Screen that shows a purchase's payment result and keeps checking the order while it is visible.
 * The view model comes from a lazy delegate and owns the state, the purchase id, the order
 * dependencies and the current checking job. onStart builds a flow chain around the order
 * controller and hands its results and errors to the view model's handlers. onStop disposes that
 * job. onViewCreated binds the views and starts collecting the view model's state, and
 * onDestroyView disposes that collector, so each job lives only between its matching lifecycle
 * calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentResultFragment extends BaseFragment {
    /**
     * Resolved on first getValue(); the fragment and the view model's own checking job both reach
     * the view model through it.
     */
    public final Lazy viewModel$delegate;
    public ImageView productImage;
    public TextView productTitle;
    public TextView productSubtitle;
    public TextView paymentProgressText;
    public ImageView rustoreLogo;
    public LinearLayout userInfoLayout;
    public TextView userName;
    public ImageView userAvatar;
    /**
     * Collector of view-model state started in onViewCreated and disposed in onDestroyView; null
     * until the view is created.
     */
    public CombinedDisposableObserver collectJob;

    public PaymentResultFragment() {
        super(com.app.myfriend.R.layout.sdk_pay_external_payment_result_fragment);
        final OwnerSupplier ownerSupplier = new OwnerSupplier(this, (byte) 5);
        final ResultSupplier storeSupplier = new ResultSupplier(this, (byte) 5);

        // The view model is built with the store supplier wrapped once more and the owner
        // supplier, so it is not created until viewModel$delegate.getValue() first runs.
        this.viewModel$delegate = ViewModelLazy.create(
                this,
                ReflectionFactory.classOf(PaymentResultViewModel.class),
                new ResultSupplier(storeSupplier, (byte) 6),
                ownerSupplier
        );
    }

    @Override
    public void onStart() {
        called = true;
        PaymentResultViewModel viewModel$ = (PaymentResultViewModel) viewModel$delegate.getValue();
        // A job from an earlier start is disposed first, so that stopping and starting again never
        // leaves two checking flows running at once.
        if (viewModel$.job != null) {
            viewModel$.job.dispose();
        }
        OrderController orderController = (OrderController) viewModel$.dependencies.orderControllerLazy.getValue();
        PurchaseId purchaseId = viewModel$.purchaseId;

        // The getClass() calls act as null checks: a null controller or purchase id throws
        // NullPointerException before any flow is built.
        orderController.getClass();
        purchaseId.getClass();
        ResultDispatcher resultDispatcher = new ResultDispatcher(orderController, purchaseId, (byte) 14);
        ResultHolder resultHolder = new ResultHolder();
        FlowOperator flowOperator = new FlowOperator(resultHolder, resultDispatcher, (byte) 0);
        Scheduler scheduler = Schedulers.main;
        Scheduler scheduler2 = Schedulers.computation();
        // The dispatcher's flow is paired with the computation scheduler, then wrapped by the
        // payment handler and the result processor, each FlowOperator taking the previous stage as
        // its source.
        FlowOperator pairFlow = FlowPairFactory.create(flowOperator, scheduler2);

        PaymentFlowHandler paymentFlowHandler = new PaymentFlowHandler(orderController, (byte) 18);
        FlowOperator flowOperator2 = new FlowOperator(pairFlow, paymentFlowHandler, (byte) 1);

        ResultProcessor resultProcessor = new ResultProcessor(1, (byte) 7);
        FlowOperator flowOperator3 = new FlowOperator(flowOperator2, resultProcessor, (byte) 2);
        FlowWrapper flowWrapper = new FlowWrapper(flowOperator3);
        // Collection of the whole chain is placed on the io scheduler.
        CollectorFlow collectorFlow = FlowBuilder.collectOn(flowWrapper, Schedulers.io());
        // Method references to the view model: results go to handlePurchasePaymentResult and
        // failures to handlePurchaseCheckingError.
        PaymentRequestHandler valueHolder = new PaymentRequestHandler(1, viewModel$, PaymentResultViewModel.class, "handlePurchasePaymentResult",
                "handlePurchasePaymentResult(Lru/rustore/sdk/pay/internal/purchase/domain/PurchasePaymentResult;)V", 0, (byte) 17);
        PaymentRequestHandler valueHolder2 = new PaymentRequestHandler(1, viewModel$, PaymentResultViewModel.class, "handlePurchaseCheckingError",
                "handlePurchaseCheckingError(Ljava/lang/Throwable;)V", 0, (byte) 19);

        // The error handler is passed before the result handler. The returned job is kept on the
        // view model so onStop and the next onStart can dispose it.
        viewModel$.job = Launcher.launch(collectorFlow, valueHolder2, valueHolder, 2);
    }

    @Override
    public void onStop() {
        called = true;
        PaymentResultViewModel viewModel$ = (PaymentResultViewModel) viewModel$delegate.getValue();
        if (viewModel$.job != null) {
            viewModel$.job.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        this.productImage = view.findViewById(com.app.myfriend.R.id.sdk_pay_product_image);
        this.productTitle = view.findViewById(com.app.myfriend.R.id.sdk_pay_product_title);
        this.productSubtitle = view.findViewById(com.app.myfriend.R.id.sdk_pay_product_subtitle);
        this.paymentProgressText = view.findViewById(com.app.myfriend.R.id.sdk_pay_payment_progress_text);
        this.rustoreLogo = view.findViewById(com.app.myfriend.R.id.sdk_pay_rustore_logo);
        this.userInfoLayout = view.findViewById(com.app.myfriend.R.id.sdk_pay_user_info);

        LinearLayout infoLayout = this.userInfoLayout;
        // The user name and avatar are looked up only inside userInfoLayout, so both stay null if
        // the layout has no such container.
        this.userName = infoLayout != null ? infoLayout.findViewById(com.app.myfriend.R.id.sdk_pay_user_name) : null;
        infoLayout = this.userInfoLayout;
        this.userAvatar = infoLayout != null ? infoLayout.findViewById(com.app.myfriend.R.id.sdk_pay_user_avatar) : null;
        // State collection is tied to this view. It is stored in collectJob so onDestroyView can
        // dispose it.
        this.collectJob = Launcher.launch(
                LifecycleScope.scopeOf(((PaymentResultViewModel) viewModel$delegate.getValue()).state),
                null,
                new PaymentFlowHandler(this, (byte) 17),
                3);
    }

    @Override
    public void onDestroyView() {
        called = true;
        CombinedDisposableObserver job = this.collectJob;
        if (job != null) {
            job.dispose();
        }
    }
}
