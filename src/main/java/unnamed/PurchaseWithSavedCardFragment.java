/*
 * A fragment that pays for the active purchase with a saved card. onViewCreated binds views,
 * starts a lifecycle-scoped job, checks the binding id and purchase state, then builds and
 * subscribes a single-result payment request. The request runs on the io scheduler and passes
 * through getPaymentDto, mapToPaymentWithSavedCard and PaymentResultMapper. Its outcome goes to
 * StateUpdater or PaymentErrorHandler on the shared PurchaseViewModel. WebView state survives
 * recreation through the saved bundle, and the job is cancelled in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.myfriend.R;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public final class PurchaseWithSavedCardFragment extends BaseFragment {

    public String bindingId;
    public ImageView productImage, userAvatar;

    public TextView productTitle, productSubtitle,
            paymentProgressText,
            userName;

    public WebView paymentWebView;
    public LinearLayout userInfoLayout;

    public View progressContent;
    /**
     * Set by Launcher.launch in onViewCreated and cancelled in onDestroyView. It stays null if the
     * view was never created.
     */
    public CombinedDisposableObserver cancellable;
    public ImageView rustoreLogo;

    /**
     * Resolved on the first getValue. The two nested DispatchTask objects, kinds 25 and 26, are
     * passed to ViewModelLazy.create together with this fragment.
     */
    public final Lazy viewModel = ViewModelLazy.create(

            this,

            ReflectionFactory.classOf(PurchaseViewModel.class),

            new DispatchTask(

                    new DispatchTask(this, (byte) 25),

                    (byte) 26),

            null);

    public PurchaseWithSavedCardFragment() {
        super(R.layout.sdk_pay_purchase_with_saved_card_fragment);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {

        // A bundle is stored even without a WebView, so the webViewState key is always present,
        // just empty in that case.
        Bundle savedWebState = new Bundle();

        WebView webView = paymentWebView;

        if (webView != null) {

            webView.saveState(savedWebState);
        }

        bundle.putBundle("webViewState", savedWebState);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        view.getClass();

        productImage = view.findViewById(R.id.sdk_pay_product_image);
        productTitle = view.findViewById(R.id.sdk_pay_product_title);
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle);
        paymentWebView = view.findViewById(R.id.sdk_pay_payment_web_view);
        progressContent = view.findViewById(R.id.sdk_pay_progress_content);
        paymentProgressText = view.findViewById(R.id.sdk_pay_payment_progress_text);
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo);

        userInfoLayout = view.findViewById(R.id.sdk_pay_user_info);

        // The user info block is optional in the layout. Without it, the name and avatar views
        // stay null.
        userName = userInfoLayout != null ? userInfoLayout.findViewById(R.id.sdk_pay_user_name) : null;
        userAvatar = userInfoLayout != null ? userInfoLayout.findViewById(R.id.sdk_pay_user_avatar) : null;

        Lazy vc = viewModel;

        // Started before any validation, so it runs even when the checks below end the method
        // early. ResultDispatcher kind 11 gets this fragment and the saved bundle.
        cancellable = Launcher.launch(

                LifecycleScope.of(((PurchaseViewModel) vc.getValue()).context),

                null,

                new ResultDispatcher(this, bundle, (byte) 11),

                3);

        String bindingIdKey =

                requireArguments().getString("bindingIdKey");

        PurchaseViewModel purchaseViewModel =

                (PurchaseViewModel) vc.getValue();

        ServiceContainer di = purchaseViewModel.services;

        // A missing or blank bindingIdKey argument is posted as InvalidCardBindingIdException, and
        // no payment is started.
        if (bindingIdKey == null || StringUtils.isBlank(bindingIdKey)) {

            purchaseViewModel.postError(new

                    RuStorePaymentException.InvalidCardBindingIdException());

            return;
        }

        StateHolder state = (StateHolder) di.purchaseStateStore.getValue();

        // A null request in the purchase state means there is nothing to pay for. It is posted as
        // RuStorePayInvalidActivePurchase and the method stops.
        ProductPurchaseRequest state1 = (ProductPurchaseRequest) state.repository.purchaseState.request;

        if (state1 == null) {

            purchaseViewModel.postError(new

                    RuStorePaymentException.RuStorePayInvalidActivePurchase(null, null, 3, null));

            return;
        }

        SingleEmitter cartStore = (SingleEmitter) di.purchaseStore.getValue();

        Purchase activePurchase = cartStore.repository.invoiceState.purchase;

        // Without an active purchase there is nothing to pay; no error is reported here.
        if (activePurchase == null) {

            return;
        }

        PurchaseId purchaseId = activePurchase.purchaseId;

        InvoiceId invoiceId = activePurchase.invoiceId;

        PurchaseCallback callback = new PurchaseCallback(activePurchase);

        PaymentViewModel paymentViewModel = (PaymentViewModel) di.paymentViewModel.getValue();

        paymentViewModel.getClass();

        ExperimentStore store = paymentViewModel.experimentStore;

        store.getClass();

        // The experiment store state is set to NullMarker before this purchase's invoice is
        // published.
        store.state = NullMarker.INSTANCE;

        // The purchase and invoice ids of the active purchase are paired and handed to the invoice
        // store's sink.
        PaymentInvoice invoice = new PaymentInvoice(purchaseId, invoiceId);

        MapStore mapStore = paymentViewModel.invoiceStore;

        mapStore.getClass();

        ((InvoiceSink) mapStore.holder.sink).accept(invoice);

        PaymentDeps deps = paymentViewModel.deps;

        Clock clock = paymentViewModel.clockProvider.clock;

        Url url = new Url("https://api-m.rustore.ru/payment/redirect/success");

        ServiceListener listener = paymentViewModel.listenerProvider.listener;

        Url url2 = new Url("https://api-m.rustore.ru/payment/redirect/fail");

        SdkTheme sdkTheme = paymentViewModel.themeProvider.getTheme();

        deps.getClass();

        PaymentApi paymentApi = deps.paymentApi;

        PairHolder serviceFactory = paymentApi.requestFactory;

        // The request is of type CARD_BINDING and carries the saved binding id, the success and
        // failure redirect Urls, the current SdkTheme and purchaseId.
        SingleSource single =

                PairHolder.buildPaymentRequest(serviceFactory,

                        null,

                        url,

                        url2,

                        bindingIdKey,

                        sdkTheme,

                        "CARD_BINDING",

                        purchaseId,

                        1);

        // Each Source wraps the previous one with the next step. The full order is createRequest
        // on the built request, then getPaymentDto, then mapToPaymentWithSavedCard, then
        // PaymentResultMapper.
        MethodReference singleMethod =

                new MethodReference(

                        1,

                        (PaymentApiBase) serviceFactory.api,

                        PaymentApiBase.class,

                        "createRequest",

                        "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",

                        0, (byte) 12);

        Source bindedSingleFn =

                new Source(single, singleMethod, (byte) 1);

        MethodReference paymentMethod =

                new MethodReference(

                        1,

                        paymentApi,

                        PaymentApi.class,

                        "getPaymentDto",

                        "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",

                        0, (byte) 15);

        Source paymentFn =

                new Source(bindedSingleFn, paymentMethod);

        PaymentRequestHandler mapDto =

                new PaymentRequestHandler(

                        1,

                        deps.mapper,

                        PaymentMapper.class,

                        "mapToPaymentWithSavedCard",

                        "mapToPaymentWithSavedCard(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$SavedCard;",

                        0, (byte) 3);

        Source mappedFn =

                new Source(paymentFn, mapDto);

        PaymentResultMapper resultMapper = new

                PaymentResultMapper(purchaseId, paymentViewModel);

        Source resultFn =

                new Source(mappedFn, resultMapper);

        DelayedScheduler scheduler = Schedulers.io();

        scheduler.getClass();

        // The whole chain runs on Schedulers.io; nothing happens until subscribe below.
        SingleSource paymentStream =

                new SingleSource(resultFn, scheduler, (byte) 0);

        StateUpdater stateUpdateHandler =

                new StateUpdater(purchaseViewModel, (byte) 1);

        PaymentErrorHandler paymentErrorHandler = new

                PaymentErrorHandler(purchaseViewModel, purchaseId, callback, (byte) 4);

        // Success goes to StateUpdater kind 1. Failure goes to PaymentErrorHandler with purchaseId
        // and the PurchaseCallback. Both act on purchaseViewModel.
        ChainListener deferred =

                new ChainListener(stateUpdateHandler, paymentErrorHandler);

        paymentStream.subscribe(deferred);

        // Held in the view model's disposables. onDestroyView cancels only cancellable, not this
        // subscription.
        purchaseViewModel.disposables.add(deferred);
    }

    @Override
    public final void onDestroyView() {

        // The called flag is set before cancelling the job started in onViewCreated.
        called = true;

        CombinedDisposableObserver cancellable = this.cancellable;

        if (cancellable != null) {

            cancellable.cancel();
        }
    }
}
