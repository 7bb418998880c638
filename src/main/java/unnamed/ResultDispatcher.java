/*
 * Runs one of about twenty unrelated callbacks, chosen by the variant byte, behind a single
 * Consumer entry point. The callbacks include rendering payment web-view screens, building
 * reactive chains for purchases and sessions, sending analytics, binding to a profile service,
 * saving an install identifier, running an HTTPS request and draining a message channel on
 * cancellation. Each instance holds an owner and an argument whose types depend on the variant,
 * and dispatch casts them and the incoming value to match, so a variant paired with the wrong
 * objects fails with ClassCastException. Some branches chain new instances with other variants (7
 * leads to 13 and then to the default branch, and 10 leads to 8), so the branches depend on one
 * another. Any throwable from any branch leaves dispatch unchanged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.myfriend.R;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseStatusTimeoutException;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

import sun.misc.Unsafe;

/**
 * Every instance is immutable once built, so the same dispatcher can be applied to many values,
 * and each call repeats the same branch with the same owner and argument.
 */
public final class ResultDispatcher extends LambdaBase implements Consumer {
    /**
     * Selects the switch branch in dispatch. Values 0 to 19 have their own cases, and any other
     * value falls to the default branch, which builds a session request.
     */
    public final byte variant;
    /**
     * The object a branch acts on, such as a fragment, view model, service or store. Its expected
     * type depends on variant, and dispatch casts it without checking.
     */
    public final Object owner;
    /**
     * Extra input bound when the instance was built, such as a saved-state Bundle, a purchase id
     * or a request path. Several branches accept null here.
     */
    public final Object argument;

    /**
     * Fixes variant 1. Branch 1 reads only owner as the Context and never reads the stored loader,
     * so argument is held but unused on that path.
     */
    public ResultDispatcher(PackageInfoLoader packageInfoLoader, Context context) {
        super(1);
        this.variant = (byte) 1;
        this.argument = packageInfoLoader;
        this.owner = context;
    }

    /**
     * General constructor used for every other variant. The caller must pair variant with owner
     * and argument objects of the types that branch casts to.
     */
    public ResultDispatcher(Object owner, Object argument, byte variant) {
        super(1);
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Renders a MobilePaymentFragment from its state. Content hides the progress indicator, shows
     * the web view, wires it up and loads the payment URL. Loading does the reverse. Any other
     * state leaves the views as they are.
     */
    private final Object handleState(Object value) {
        MobilePaymentFragment fragment = (MobilePaymentFragment) this.owner;
        MobilePaymentState state = (MobilePaymentState) value;
        // Each view is null-checked because the fragment may have released its views, for example
        // after its view was destroyed. A missing view is then skipped and does not raise an
        // error.
        if (state instanceof MobilePaymentContent) {
            View progressIndicator = fragment.progressIndicator;
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.GONE);
            }
            View webView = fragment.webView;
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            // Holds the saved instance state passed in at construction. When it is null the screen
            // is starting fresh and there is no web-view state to restore.
            Bundle bundle = (Bundle) this.argument;
            final LazyValue viewModelLazy = fragment.viewModel;
            final WebView webView2 = fragment.webView;
            if (webView2 != null) {
                int resolveAttrResId = ThemeResources.resolveAttrResId(fragment.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                webView2.setBackgroundColor(fragment.requireContext().getColor(resolveAttrResId));
                // Page scripts reach the view model's handlePostMessage through the object named
                // "Android". Because JavaScript is enabled only after this call, the bridge is
                // already in place when the first page script runs.
                webView2.addJavascriptInterface(new PostMessageBridge(new PaymentRequestHandler(1, (MobilePaymentViewModel) viewModelLazy.getValue(), MobilePaymentViewModel.class, "handlePostMessage", "handlePostMessage(Ljava/lang/String;)V", 0, (byte) 26)), "Android");
                webView2.setWebViewClient(new PaymentWebViewClient(webView2, fragment, (byte) 4));
                WebSettings settings = webView2.getSettings();
                settings.setJavaScriptEnabled(true);
                webView2.setOnTouchListener(new WebViewTouchListener((byte) 4));
                // A missing paymentUrl argument does not throw. It is reported through the view
                // model's onError, and the web view stays empty.
                String string = fragment.requireArguments().getString("paymentUrl");
                if (string != null) {
                    webView2.loadUrl(string);
                } else {
                    ((MobilePaymentViewModel) viewModelLazy.getValue()).onError("Url for payment with mobile phone is null");
                }
            }
            // State is restored after loadUrl has been called. When a saved webViewState bundle
            // exists, restoreState replaces the freshly started load with the saved history.
            if (bundle != null) {
                Bundle bundle2 = bundle.getBundle("webViewState");
                if (bundle2 != null) {
                    WebView webView3 = fragment.webView;
                    if (webView3 != null) {
                        webView3.restoreState(bundle2);
                    }
                }
            }
        } else if (state.equals(MobilePaymentLoading.INSTANCE)) {
            View webView4 = fragment.webView;
            if (webView4 != null) {
                webView4.setVisibility(View.GONE);
            }
            View progressIndicator2 = fragment.progressIndicator;
            if (progressIndicator2 != null) {
                progressIndicator2.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by variant on the incoming value. Most branches return Unit, while
     * several return a Single or a response for the caller to subscribe to or use.
     */
    @Override
    public final Object dispatch(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    // Variant 0 reads the connection from a shared holder at call time, so it
                    // unbinds whatever connection was stored there most recently, such as the one
                    // branch 4 sets.
                    ServiceUtils.unbindSafely((Context) this.owner, (ServiceConnection) ((ValueHolder) this.argument).value);
                    return Unit.INSTANCE;
                case 1:
                    // Variant 1 loads package info for the app's own package and routes the two
                    // outcomes to the emitter through EmitterCallback modes 0 and 1. A synchronous
                    // throw goes to onError instead of escaping.
                    ResultEmitter messageSource = (ResultEmitter) obj;
                    try {
                        Context context = (Context) this.owner;
                        String packageName = context.getPackageName();
                        PackageInfoLoader.load(context, packageName, new EmitterCallback(messageSource, (byte) 0), new EmitterCallback(messageSource, (byte) 1));
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        messageSource.onError(th);
                        return Unit.INSTANCE;
                    }
                case 2:
                    // Variant 2 runs when the actor's scope ends. It forwards the cause, closes
                    // the queue, then fails every update still queued so that no caller waits
                    // forever on its ack.
                    Throwable cause = (Throwable) obj;
                    ((PaymentFlowFactory) this.owner).dispatch(cause);
                    MessageChannel messageQueue = (MessageChannel) ((MessageActor) this.argument).messageQueue;
                    // The queue is closed first so that no new sends arrive while the loop below
                    // empties it. Each pass takes at most one element.
                    messageQueue.closeOrCancel(cause, false);
                    Unit delivered;
                    do {
                        // Takes the next pending message without suspending
                        Object received = ChannelResults.FAILED;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        // Both counters are read with volatile semantics because other threads
                        // advance them concurrently, and a stale value could skip a pending
                        // element.
                        long receivers = unsafe.getLongVolatile(messageQueue, MessageChannel.RECEIVERS_OFFSET);
                        long sendersAndCloseStatus = unsafe.getLongVolatile(messageQueue, MessageChannel.SENDERS_AND_CLOSE_STATUS_OFFSET);
                        if (messageQueue.isClosed(sendersAndCloseStatus, true)) {
                            received = new ClosedResult(messageQueue.getCloseCause());
                        } else if (receivers < (sendersAndCloseStatus & 0xfffffffffffffffL)) {
                            Marker receiveWaiter = ChannelConstants.INTERRUPTED_RECEIVE;
                            ChannelSegment segment = (ChannelSegment) unsafe.getObjectVolatile(messageQueue, MessageChannel.RECEIVE_SEGMENT_OFFSET);
                            while (true) {
                                if (messageQueue.isClosedForReceive()) {
                                    received = new ClosedResult(messageQueue.getCloseCause());
                                    break;
                                }
                                // Claims the next cell by atomically incrementing the receiver
                                // counter, so two concurrent receivers never claim the same index.
                                long index = MessageChannel.RECEIVERS.getAndIncrement(messageQueue);
                                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                // The flat index is split into a segment id and a cell within it.
                                // With a segment size of 32, index 70 gives segment 70 / 32 = 2
                                // and cell 70 % 32 = 6.
                                long segmentId = index / segmentSize;
                                int cell = (int) (index % segmentSize);
                                // The cached segment is replaced only when the index has moved
                                // into a different segment. A null lookup result causes a retry
                                // with a newly claimed index.
                                if (segment.id != segmentId) {
                                    ChannelSegment foundSegment = messageQueue.findSegmentReceive(segmentId, segment);
                                    if (foundSegment == null) {
                                        continue;
                                    }
                                    segment = foundSegment;
                                }
                                // The interrupted-receive marker is passed as the waiter, so a
                                // cell with nothing ready does not park this thread and instead
                                // reports suspend or failure.
                                Object cellResult = messageQueue.updateCellReceive(segment, cell, index, receiveWaiter);
                                // On a suspend result the loop stops. Since the marker is not a
                                // SuspendWaiter, no waiter is registered, received stays at the
                                // failure value, and the drain ends.
                                if (cellResult == ChannelConstants.SUSPEND) {
                                    SuspendWaiter suspendWaiter;
                                    if ((Object) receiveWaiter instanceof SuspendWaiter) {
                                        suspendWaiter = (SuspendWaiter) (Object) receiveWaiter;
                                    } else {
                                        suspendWaiter = null;
                                    }
                                    if (suspendWaiter != null) {
                                        suspendWaiter.prepareForSuspension(segment, cell);
                                    }
                                    messageQueue.waitExpandBufferCompletion(index);
                                    segment.onSlotCleaned();
                                    break;
                                }
                                // A failed cell is skipped, and the loop claims another index. The
                                // previous segment link is cleaned only while the index is still
                                // below the sender count.
                                if (cellResult == ChannelConstants.FAILED) {
                                    if (index < messageQueue.getSendersCounter()) {
                                        segment.cleanPrev();
                                    }
                                    continue;
                                }
                                // Any result other than the special markers is the element itself,
                                // and it becomes the received value.
                                if (cellResult != ChannelConstants.SUSPEND_NO_WAITER) {
                                    segment.cleanPrev();
                                    received = cellResult;
                                    break;
                                }
                                Bug.checkFailed("unexpected");
                                received = null;
                                break;
                            }
                        }
                        // Failure results are mapped to null, which ends the do-while loop through
                        // delivered being null.
                        if (received instanceof FailedResult) {
                            received = null;
                        }
                        // Each drained element is cast to UpdateMessage, and its ack job is
                        // completed exceptionally so that the waiting updateData call resumes with
                        // an error.
                        if (received != null) {
                            DeferredJob ack = ((UpdateMessage) received).ack;
                            // A null cause still fails the ack, using a CancellationException with
                            // a fixed message.
                            Throwable failure = cause == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : cause;
                            ack.makeCompleting(new ExceptionalCompletion(failure, false));
                            delivered = Unit.INSTANCE;
                        } else {
                            delivered = null;
                        }
                    } while (delivered != null);
                    return Unit.INSTANCE;
                case 3:
                    // Variant 3 decides whether to persist the incoming install identifier to
                    // shared preferences, comparing it with the stored record and the running
                    // app's version code.
                    InstallIdentifier installIdentifier = (InstallIdentifier) obj;
                    AppVersion currentAppVersion = (AppVersion) this.argument;
                    InstallIdentifierUpdater updater = (InstallIdentifierUpdater) this.owner;
                    StoredInstallIdentifier stored = updater.repository.read();
                    // First record: nothing is stored yet and the identifier belongs to the
                    // current version. For example, current code 42 and identifier code 42 with no
                    // stored record passes.
                    boolean isFirstRecord = stored == null && installIdentifier != null && currentAppVersion.code == installIdentifier.versionCode.code;
                    // Upgrade: a stored record exists, its version is lower than the identifier's,
                    // and the identifier matches the current app. For example, stored 41,
                    // identifier 42 and current 42 passes, while stored 42 and identifier 42 does
                    // not.
                    boolean isUpgrade = (stored == null || installIdentifier == null || stored.versionCode.code >= installIdentifier.versionCode.code || currentAppVersion.code != installIdentifier.versionCode.code) ? false : true;
                    // A null identifier is never written. An identifier for a different version
                    // than the running app is also skipped in both cases above.
                    if ((isFirstRecord || isUpgrade) && installIdentifier != null) {
                        JSONObject json = new JSONObject();
                        json.put("installationId", installIdentifier.installationId);
                        json.put("versionCode", installIdentifier.versionCode.code);
                        json.put("installationDate", installIdentifier.installationDate);
                        String serialized = json.toString();
                        // apply writes asynchronously, so a read right after this call may still
                        // see the old value only if it bypasses the same preferences instance.
                        SharedPreferences.Editor editor = updater.repository.storage.preferences.edit();
                        editor.putString("INSTALL_IDENTIFIER_VALUE_KEY", serialized);
                        editor.apply();
                    }
                    return Unit.INSTANCE;
                case 4:
                    ResultEmitter messageSource2 = (ResultEmitter) obj;
                    RemoteProfileProvider profileProvider = (RemoteProfileProvider) this.owner;
                    Context context2 = profileProvider.context;
                    // Variant 4 continues only when one of the two store packages is installed.
                    // Otherwise the emitter gets StoreAppNotInstalledException.
                    if (ServiceUtils.isPackageInstalled(context2, "ru.vk.store.qa") || ServiceUtils.isPackageInstalled(context2, "ru.vk.store")) {
                        Intent profileIntent = new Intent("ru.vk.store.provider.user.RemoteUserProfileProvider");
                        // Flag 0 returns all services that handle the action, and ServiceResolver
                        // then picks the one component to bind to. No match is reported as
                        // ProfileServiceNotFoundException.
                        List<ResolveInfo> queryIntentServices = context2.getPackageManager().queryIntentServices(profileIntent, 0);
                        ComponentName componentName = ServiceResolver.findComponent(queryIntentServices);
                        if (componentName == null) {
                            messageSource2.onError(new ProfileServiceNotFoundException());
                        } else {
                            profileIntent.setComponent(componentName);
                            // The holder is shared with the unbind supplier, so the dispose action
                            // later unbinds this exact connection.
                            final ValueHolder connectionHolder = new ValueHolder();
                            // The connection is given the bound argument string, and its two
                            // outcomes reach the emitter through EmitterCallback modes 2 and 3.
                            connectionHolder.value = new ProfileServiceConnection((String) this.argument, new EmitterCallback(messageSource2, (byte) 2), new EmitterCallback(messageSource2, (byte) 3));
                            Supplier unbindAction = new Supplier(profileProvider, connectionHolder, (byte) 8);
                            // The unbind action is registered before bindService. If the emitter
                            // is already disposed, the action runs immediately instead of being
                            // stored and never called.
                            if (!messageSource2.disposed.get()) {
                                messageSource2.disposeAction.set(unbindAction);
                            } else {
                                unbindAction.get();
                            }
                            // A false return means the system refused
                            // the bind, and it is reported as not found.
                            if (!context2.bindService(profileIntent, (ServiceConnection) connectionHolder.value, Context.BIND_AUTO_CREATE)) {
                                messageSource2.onError(new ProfileServiceNotFoundException());
                            }
                        }
                    } else {
                        messageSource2.onError(new StoreAppNotInstalledException());
                    }
                    return Unit.INSTANCE;
                case 5:
                    // Variant 5 handles a chosen faster-payments bank. It logs analytics, starts
                    // the purchase or reports a missing active purchase, emits a payment event,
                    // then tries to open the bank app with a deep link.
                    SbpPayment purchase = (SbpPayment) obj;
                    Url paymentUrl = purchase.url;
                    final SbpPaymentViewModel sbpViewModel = (SbpPaymentViewModel) this.owner;
                    SbpAnalytics analytics = sbpViewModel.analytics;
                    SbpPaymentArgs paymentArgs = (SbpPaymentArgs) this.argument;
                    PackageName selectedBank = paymentArgs.packageName;
                    // Zero means no payment type, in which case the rustore_payment parameter is
                    // left out of the event below.
                    int paymentType = SbpPaymentViewModel.currentPaymentType(sbpViewModel);
                    InvoiceId invoiceId = purchase.invoiceId;
                    PurchaseId purchaseId = purchase.purchaseId;
                    EventParams builder = new EventParams();
                    builder.putAll(analytics.commonParams.get());
                    builder.put("selectedBankName", selectedBank.getValue());
                    if (paymentType != 0) {
                        builder.put("rustore_payment", Chains.toAnalyticsValue(paymentType));
                    }
                    builder.put("invoiceId", invoiceId.getValue());
                    builder.put("purchaseId", purchaseId.getValue());
                    EventParams eventParams = builder.build();
                    analytics.tracker.track("PaySheetPaymentSBP.selected", eventParams);
                    // Without an active purchase the payment is not started, but the event is
                    // still emitted and the bank app is still opened below.
                    ProductPurchaseRequest activePurchase = (ProductPurchaseRequest) sbpViewModel.session.store.state.activePurchase;
                    if (activePurchase != null) {
                        sbpViewModel.paymentStarter.start(purchase.details);
                    } else if (activePurchase == null) {
                        sbpViewModel.onError(new RuStorePaymentException.RuStorePayInvalidActivePurchase(null, null, 3, null));
                    }
                    sbpViewModel.purchaseEvents.emit(new CardPayment(purchaseId));
                    BankAppOpener opener = sbpViewModel.bankAppOpener;
                    BankApp bankApp = paymentArgs.bankApp;
                    final String bankName = paymentArgs.info.bankName;
                    final String scheme = bankApp.scheme;
                    BankAppLauncher launcher = opener.launcher;
                    Uri buildUri = Uri.parse(paymentUrl.getValue()).buildUpon().scheme(bankApp.scheme).build();
                    Intent checkIntent = new Intent("android.intent.action.VIEW");
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity
                    // from a Context that may not be an activity.
                    checkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    checkIntent.setData(buildUri);
                    // With MATCH_DEFAULT_ONLY, only activities that accept the default VIEW
                    // category count. An empty result means no bank app can open the link.
                    Collection activities = launcher.context.getPackageManager().queryIntentActivities(checkIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (!activities.isEmpty()) {
                        try {
                            BankAppLauncher bankLauncher = opener.launcher;
                            // The purchase id is remembered before the launch so that it is
                            // already recorded when the app comes back from the bank app. It is
                            // recorded even if startActivity then throws.
                            bankLauncher.rememberPurchase(purchaseId);
                            Uri buildUri2 = Uri.parse(paymentUrl.getValue()).buildUpon().scheme(scheme).build();
                            Intent launchIntent = new Intent("android.intent.action.VIEW");
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchIntent.setData(buildUri2);
                            bankLauncher.context.startActivity(launchIntent);
                        } catch (ActivityNotFoundException e) {
                            sbpViewModel.onError(new BankAppNotFoundException(bankName, scheme));
                        }
                    } else {
                        sbpViewModel.onError(new BankAppNotFoundException(bankName, scheme));
                    }
                    return Unit.INSTANCE;
                case 6:
                    // Variant 6 returns a Single, not Unit: the purchase call runs on the IO
                    // scheduler, then its output feeds createRequest, then the payment flow, then
                    // two mappers in order.
                    final ImageCache imageCache = ((PurchaseInteractor) this.owner).imageCache;
                    PurchaseArgs purchaseArgs = (PurchaseArgs) this.argument;
                    final PairHolder singleFlightHolder = imageCache.pairHolder;
                    final PurchaseId purchaseId2 = purchaseArgs.purchaseId;
                    final List options = purchaseArgs.options;
                    final int quantity = purchaseArgs.quantity;
                    Marker requestFactory = (Marker) singleFlightHolder.requestFactory;
                    CallableSingle purchaseCall = new CallableSingle(new PurchaseToCall(purchaseId2, options, quantity));
                    DispatcherConfig dispatcherConfig = IoSchedulers.DEFAULT_CONFIG;
                    TaskScheduler scheduler = IoSchedulers.io();
                    // The same IO scheduler is passed twice, so both subscription and delivery of
                    // the purchase call happen on it.
                    ScheduledSingle scheduledCall = SingleSchedulers.schedule(scheduler, purchaseCall, scheduler);
                    BoundMethodReference createRequest = new BoundMethodReference(1, (SettingsRepository) requestFactory.payload, SettingsRepository.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, (byte) 10);
                    ChainedSingle requestSingle = new ChainedSingle(scheduledCall, createRequest, (byte) 1);
                    ChainedSingle flowSingle = new ChainedSingle(requestSingle, new PaymentFlowFactory(singleFlightHolder, (byte) 21));
                    ChainedSingle mappedSingle = new ChainedSingle(flowSingle, new PurchaseResultMapper(imageCache, (byte) 0));
                    // The last mapper gets byte 0 while the others use the default constructor,
                    // and the chain is only built here. Nothing runs until the returned Single is
                    // subscribed.
                    return new ChainedSingle(mappedSingle, new PurchaseResultMapper(imageCache, (byte) 1), (byte) 0);
                case 7:
                    // Variant 7 builds the confirmation chain: look up a stored session for the
                    // id, load one if missing (variant 13), open a session request (default
                    // branch), then handle the params.
                    PaymentParams params = (PaymentParams) obj;
                    PaymentConfirmation confirmation = (PaymentConfirmation) this.owner;
                    ApiResponse response = (ApiResponse) this.argument;
                    PaymentService paymentService = confirmation.paymentService;
                    final String paramsId = params.id;
                    final String paramsPayload = params.payload;
                    SessionRepository sessionRepository = paymentService.sessionRepository;
                    // A blank params id breaks a precondition, and Bug.checkFailed raises an error
                    // here, so the return null after it is not reached in normal flow.
                    if (!StringUtils.isBlank(paramsId)) {
                        ChainedSingle sessionSingle;
                        // The repository is locked only while the chain objects are built. The
                        // lookup itself runs later when the Single is subscribed, outside this
                        // lock.
                        synchronized (sessionRepository) {
                            CallableSingle sessionCall = new CallableSingle(new Supplier(sessionRepository, paramsId, (byte) 14));
                            sessionSingle = new ChainedSingle(sessionCall, new ResultDispatcher(sessionRepository, paramsId, (byte) 13), (byte) 1);
                        }
                        ChainedSingle withSession = new ChainedSingle(sessionSingle, new ResultDispatcher(paymentService, paramsPayload, (byte) 20), (byte) 1);
                        return new ChainedSingle(withSession, new PaymentParamsHandler(params, response, confirmation));
                    }
                    Bug.checkFailed("Check failed.");
                    return null;
                case 8:
                    // Variant 8 pairs the loaded details with the bound purchase. The flag is true
                    // when the session is authorized or awaiting authorization.
                    PurchaseDetails details = (PurchaseDetails) obj;
                    ServiceContainer stateContainer = ((PurchaseCoordinator) this.owner).container;
                    // The current state is read twice, so a state change between the two reads can
                    // give either result.
                    boolean isAuthorizedState = ((CurrentStateHolder) stateContainer.sessionStateHolder.getValue()).store.state.current.get() instanceof AuthorizedState
                            || ((CurrentStateHolder) stateContainer.sessionStateHolder.getValue()).store.state.current.get() instanceof PendingAuthorizationState;
                    return new PurchaseResult(details, (Purchase) this.argument, isAuthorizedState);
                case 9:
                    // Variant 9 renders PaymentFragment the same way handleState renders the
                    // mobile payment screen, but the bridge calls proceedPostMessage and a missing
                    // URL fails hard instead of reporting an error.
                    PaymentFragment paymentFragment = (PaymentFragment) this.owner;
                    PaymentScreenState screenState = (PaymentScreenState) obj;
                    if (screenState.equals(PaymentScreenState.CONTENT)) {
                        View view = paymentFragment.progressIndicator;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        View view2 = paymentFragment.webView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        Bundle bundle3 = (Bundle) this.argument;
                        final WebView webView5 = paymentFragment.webView;
                        if (webView5 != null) {
                            int resolveAttrResId2 = ThemeResources.resolveAttrResId(paymentFragment.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                            webView5.setBackgroundColor(paymentFragment.requireContext().getColor(resolveAttrResId2));
                            webView5.addJavascriptInterface(new PostMessageBridge(new BoundMethodReference(1, (PaymentViewModel) paymentFragment.viewModel.getValue(), PaymentViewModel.class, "proceedPostMessage", "proceedPostMessage(Ljava/lang/String;)V", 0, (byte) 20)), "Android");
                            webView5.setWebViewClient(new PaymentWebViewClient(webView5, paymentFragment, (byte) 0));
                            WebSettings settings2 = webView5.getSettings();
                            settings2.setJavaScriptEnabled(true);
                            webView5.setOnTouchListener(new WebViewTouchListener((byte) 0));
                            String paymentUrlValue = paymentFragment.requireArguments().getString("paymentUrl");
                            // A missing paymentUrl raises through requireFailed instead of
                            // reporting to the view model, so the caller sees an exception.
                            if (paymentUrlValue == null) {
                                Bug.requireFailed("Required value was null.");
                                return null;
                            }
                            webView5.loadUrl(paymentUrlValue);
                        }
                        // As in handleState, restoring runs after loadUrl and replaces that load
                        // with the saved history when one exists.
                        if (bundle3 != null) {
                            Bundle bundle4 = bundle3.getBundle("webViewState");
                            if (bundle4 != null) {
                                WebView webView6 = paymentFragment.webView;
                                if (webView6 != null) {
                                    webView6.restoreState(bundle4);
                                }
                            }
                        }
                    } else if (screenState.equals(PaymentScreenState.LOADING)) {
                        View view3 = paymentFragment.webView;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                        View view4 = paymentFragment.progressIndicator;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                        }
                    }
                    return Unit.INSTANCE;
                case 10:
                    // Variant 10 logs a purchase event, registers the purchase and invoice pair in
                    // the cache, then returns the status load chained into variant 8.
                    Purchase purchase2 = (Purchase) obj;
                    PurchaseCoordinator coordinator = (PurchaseCoordinator) this.owner;
                    PurchaseType2 purchaseType2 = ((ProductPurchaseRequest) this.argument).purchaseType;
                    Set statuses = PurchaseCoordinator.STATUSES;
                    int paymentMethodCode = PaymentMethodCodes.of(purchase2.paymentMethod);
                    InvoiceId invoiceId2 = purchase2.invoiceId;
                    PurchaseId purchaseId3 = purchase2.purchaseId;
                    ServiceContainer serviceContainer = coordinator.container;
                    PurchaseAnalytics purchaseAnalytics = (PurchaseAnalytics) serviceContainer.purchaseAnalytics.getValue();
                    EventParams builder2 = new EventParams();
                    builder2.putAll(purchaseAnalytics.commonParams.get());
                    String purchaseTypeValue;
                    // One-step purchases are logged as "3" and two-step as "4". Any other type
                    // reaches NoBranch.fail, which ends the branch.
                    if (purchaseType2 instanceof OneStepPurchaseType) {
                        purchaseTypeValue = "3";
                    } else if (purchaseType2 instanceof TwoStepPurchaseType) {
                        purchaseTypeValue = "4";
                    } else {
                        NoBranch.fail();
                        return null;
                    }
                    builder2.put("purchase_type", purchaseTypeValue);
                    AnalyticsParams.putPayment(builder2, Chains.toAnalyticsValue(paymentMethodCode), invoiceId2);
                    builder2.put("purchaseId", purchaseId3.getValue());
                    EventParams eventParams2 = builder2.build();
                    purchaseAnalytics.tracker.track("paySheet.purchaseProduct", eventParams2);
                    // Adds the purchase id and invoice id pair to the cache's key collection
                    // before the status load starts.
                    WindowCompatIcsImpl windowCompatIcsImpl = new WindowCompatIcsImpl(purchaseId3, invoiceId2);
                    BaseMvpView purchaseCache = (BaseMvpView) serviceContainer.purchaseCache.getValue();
                    ((KeyCollector) purchaseCache.store.keys).add(windowCompatIcsImpl);
                    ChainedSingle statusSingle = ((PurchaseStatusLoader) serviceContainer.purchaseStatusLoader.getValue()).load(purchaseId3);
                    // The variant 8 dispatcher is bound to this purchase, so the status result is
                    // combined with the same purchase the event was logged for.
                    return new ChainedSingle(statusSingle, new ResultDispatcher(coordinator, purchase2, (byte) 8));
                case 11:
                    // Placeholder drawable shown in the product image while it loads or if it
                    // fails.
                    Integer num = R.drawable.sdk_pay_ic_product_image_placeholder;
                    Bundle bundle5 = (Bundle) this.argument;
                    PurchaseWithSavedCardFragment savedCardFragment = (PurchaseWithSavedCardFragment) this.owner;
                    SavedCardState savedCardState = (SavedCardState) obj;
                    // Variant 11 renders the saved-card purchase screen. The content state fills
                    // in product, user and web-view details, and loading and error states first
                    // show the logo.
                    if (savedCardState instanceof SavedCardLoading) {
                        View view5 = savedCardFragment.rustoreLogo;
                        if (view5 != null) {
                            view5.setVisibility(View.VISIBLE);
                        }
                        return Unit.INSTANCE;
                    }
                    if (savedCardState instanceof SavedCardContent) {
                        SavedCardContent content = (SavedCardContent) savedCardState;
                        View view6 = savedCardFragment.rustoreLogo;
                        if (view6 != null) {
                            // GONE, unlike INVISIBLE, lets logoHidden remove the logo
                            // from the layout instead of just making it transparent.
                            view6.setVisibility(content.logoHidden ? View.GONE : View.VISIBLE);
                        }
                        PurchasableItem item = content.purchaseInfo.item;
                        final UserInfo userInfo = content.userInfo;
                        final ImageView productImage = savedCardFragment.productImage;
                        if (productImage != null) {
                            // The corner radius comes from a dimension resource in pixels, so it
                            // scales with screen density.
                            ImageLoader.load(productImage, item.getIcon().getValue(), num, savedCardFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView = savedCardFragment.productTitle;
                        if (textView != null) {
                            textView.setText(item.getTitle().getValue());
                        }
                        TextView textView2 = savedCardFragment.productSubtitle;
                        if (textView2 != null) {
                            String subtitle;
                            if (item instanceof ProductItem) {
                                subtitle = savedCardFragment.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else if (item instanceof SubscriptionItem) {
                                subtitle = savedCardFragment.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            } else {
                                NoBranch.fail();
                                return null;
                            }
                            textView2.setText(subtitle);
                        }
                        TextView textView3 = savedCardFragment.paymentProgressText;
                        if (textView3 != null) {
                            textView3.setText(savedCardFragment.getString(R.string.sdk_pay_waiting_payment_result_text));
                        }
                        // A null user hides the whole user block. When a user is present, the
                        // avatar loads only if it has a URL, and otherwise the view keeps whatever
                        // it showed before.
                        if (userInfo != null) {
                            TextView textView4 = savedCardFragment.userName;
                            if (textView4 != null) {
                                textView4.setText(userInfo.name);
                            }
                            Url url = userInfo.avatarUrl;
                            if (url != null) {
                                ImageView imageView = savedCardFragment.userAvatar;
                                if (imageView != null) {
                                    ImageLoader.loadWithPlaceholder(imageView, url.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                                }
                            }
                            View view7 = savedCardFragment.userInfoLayout;
                            if (view7 != null) {
                                view7.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View view8 = savedCardFragment.userInfoLayout;
                            if (view8 != null) {
                                view8.setVisibility(View.GONE);
                            }
                        }
                        // A payment URL means the web step is ready: the progress content is
                        // hidden and the web view is wired and loaded. With no URL, progress stays
                        // visible and the web view is hidden.
                        final Url url2 = content.paymentUrl;
                        if (url2 != null) {
                            // Keeps the URL on the fragment so that it is still available after
                            // this state has been replaced.
                            savedCardFragment.currentPaymentUrl = url2.getValue();
                            View view9 = savedCardFragment.progressContent;
                            if (view9 != null) {
                                view9.setVisibility(View.GONE);
                            }
                            final WebView webView7 = savedCardFragment.paymentWebView;
                            if (webView7 != null) {
                                webView7.addJavascriptInterface(new PostMessageBridge(new PaymentRequestHandler(1, (SavedCardViewModel) savedCardFragment.viewModel.getValue(), SavedCardViewModel.class, "proceedPostMessage", "proceedPostMessage(Ljava/lang/String;)V", 0, (byte) 0)), "Android");
                                webView7.setWebViewClient(new PaymentWebViewClient(webView7, savedCardFragment, (byte) 1));
                                WebSettings settings3 = webView7.getSettings();
                                settings3.setJavaScriptEnabled(true);
                                webView7.setOnTouchListener(new WebViewTouchListener((byte) 1));
                            }
                            // Here state is restored before loadUrl, the opposite order from the
                            // other screens, so the fresh load below replaces the restored page.
                            if (bundle5 != null) {
                                Bundle bundle6 = bundle5.getBundle("webViewState");
                                if (bundle6 != null) {
                                    WebView webView8 = savedCardFragment.paymentWebView;
                                    if (webView8 != null) {
                                        webView8.restoreState(bundle6);
                                    }
                                }
                            }
                            View view10 = savedCardFragment.paymentWebView;
                            if (view10 != null) {
                                view10.setVisibility(View.VISIBLE);
                            }
                            WebView webView9 = savedCardFragment.paymentWebView;
                            if (webView9 != null) {
                                webView9.loadUrl(url2.getValue());
                            }
                        } else {
                            View view12 = savedCardFragment.progressContent;
                            if (view12 != null) {
                                view12.setVisibility(View.VISIBLE);
                            }
                            View view13 = savedCardFragment.paymentWebView;
                            if (view13 != null) {
                                view13.setVisibility(View.GONE);
                            }
                        }
                    } else if (savedCardState instanceof SavedCardError) {
                        View view14 = savedCardFragment.rustoreLogo;
                        if (view14 != null) {
                            view14.setVisibility(View.VISIBLE);
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Variant 12 renders the authorization web page. Scripts get two entry points
                    // under "Android": one sets the session and one reports web errors to the view
                    // model.
                    AuthPageState authState = (AuthPageState) obj;
                    final AuthWebFragment authFragment = (AuthWebFragment) this.owner;
                    Url target = authState.url;
                    Bundle bundle7 = (Bundle) this.argument;
                    final LazyValue authViewModelLazy = authFragment.viewModel;
                    final WebView authWebView = authFragment.webView;
                    if (authWebView != null) {
                        int resolveAttrResId3 = ThemeResources.resolveAttrResId(authFragment.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                        authWebView.setBackgroundColor(authFragment.requireContext().getColor(resolveAttrResId3));
                        authWebView.addJavascriptInterface(new SessionBridge(new PaymentRequestHandler(1, (AuthViewModel) authViewModelLazy.getValue(), AuthViewModel.class, "setSession", "setSession(Ljava/lang/String;)V", 0, (byte) 1), new PaymentRequestHandler(1, (AuthViewModel) authViewModelLazy.getValue(), AuthViewModel.class, "handleWebError", "handleWebError(Ljava/lang/String;)V", 0, (byte) 2)), "Android");
                        // The client is given the target URL so that it can tell navigation to the
                        // auth page apart from other pages.
                        authWebView.setWebViewClient(new PaymentWebViewClient(authFragment, target, (byte) 2));
                        WebSettings settings4 = authWebView.getSettings();
                        settings4.setJavaScriptEnabled(true);
                        authWebView.setOnTouchListener(new WebViewTouchListener((byte) 2));
                        authWebView.loadUrl(target.getValue());
                    }
                    // Restoring after the load means a saved state takes over from the page that
                    // was just requested.
                    if (bundle7 != null) {
                        Bundle bundle8 = bundle7.getBundle("webViewState");
                        if (bundle8 != null) {
                            WebView webView10 = authFragment.webView;
                            if (webView10 != null) {
                                webView10.restoreState(bundle8);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 13:
                    // Variant 13 resolves a session: a null cached value triggers a remote load
                    // mapped by the data source, while an existing value is wrapped as is.
                    SessionInfo sessionInfo = (SessionInfo) obj;
                    SingleSource sessionResult;
                    if (sessionInfo == null) {
                        final SessionDataSource dataSource = ((SessionRepository) this.owner).source;
                        ChainedSingle loadedSession;
                        // The data source is locked only while the chain is built. The remote load
                        // runs when the returned Single is subscribed.
                        synchronized (dataSource) {
                            ChainedSingle remoteSession = ((SessionLoader) dataSource.loader).load();
                            loadedSession = new ChainedSingle(remoteSession, new SessionResponseMapper(dataSource, (byte) 5));
                        }
                        // The bound argument string is passed to the flow factory, which handles
                        // the loaded session result.
                        sessionResult = new ChainedSingle(loadedSession, new PaymentFlowFactory((String) this.argument, (byte) 15));
                    } else {
                        sessionResult = new CallableSingle(new ResultSupplier(sessionInfo, (byte) 1));
                    }
                    return sessionResult;
                case 14:
                    Unit unit = Unit.INSTANCE;
                    // Variant 14 polls the purchase status until a deadline 60 seconds from now on
                    // the monotonic clock, then turns the outcome into an emitter result.
                    StatusPollContext pollContext = (StatusPollContext) obj;
                    PollEmitter pollEmitter = pollContext.emitter;
                    OrderController orderController = (OrderController) this.owner;
                    // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                    // changes, so the deadline is 60000 ms after this call whatever the user's
                    // clock shows.
                    long timeout = SystemClock.elapsedRealtime() + 60000L;
                    PurchaseId purchaseId4 = (PurchaseId) this.argument;
                    Object pollResult;
                    // A thrown error is captured as an ErrorNotification, so both outcomes pass
                    // through the single result check below.
                    try {
                        OrderController.pollStatus(orderController, pollContext, purchaseId4, timeout);
                        pollResult = unit;
                    } catch (Throwable th2) {
                        pollResult = new ErrorNotification(th2);
                    }
                    Throwable pollError = Results.exceptionOrNull(pollResult);
                    // The emitter is failed and closed only if it is still open, so a poll that
                    // already finished the emitter is not completed twice.
                    if (pollError != null) {
                        if (!pollEmitter.isClosed()) {
                            pollEmitter.fail(pollError);
                            pollEmitter.close();
                        }
                    } else if (!pollEmitter.isClosed()) {
                        // Polling finished without a final status before the deadline
                        pollEmitter.fail(new PurchaseStatusTimeoutException("Purchase status validation timeout"));
                        pollEmitter.close();
                    }
                    return unit;
                case 15:
                    // Variant 15 renders the 3-D Secure page. Scripts can report success, request
                    // close or report an error, and each call goes to the matching
                    // ThreeDsViewModel method.
                    ThreeDsPageState threeDsState = (ThreeDsPageState) obj;
                    final ThreeDsFragment threeDsFragment = (ThreeDsFragment) this.owner;
                    Url target2 = threeDsState.url;
                    Bundle bundle9 = (Bundle) this.argument;
                    final LazyValue threeDsViewModelLazy = threeDsFragment.viewModel;
                    final WebView threeDsWebView = threeDsFragment.webView;
                    if (threeDsWebView != null) {
                        int resolveAttrResId4 = ThemeResources.resolveAttrResId(threeDsFragment.requireContext(), R.attr.sdk_pay_surface_primary, R.color.sdk_pay_surface_primary_light);
                        threeDsWebView.setBackgroundColor(threeDsFragment.requireContext().getColor(resolveAttrResId4));
                        // The success and close bridges take no arguments (arity 0), while the
                        // error bridge takes the message string (arity 1).
                        threeDsWebView.addJavascriptInterface(new ThreeDsBridge(new BoundActionReference(0, (ThreeDsViewModel) threeDsViewModelLazy.getValue(), ThreeDsViewModel.class, "handleSuccessPassing", "handleSuccessPassing()V", 0, (byte) 0), new BoundActionReference(0, (ThreeDsViewModel) threeDsViewModelLazy.getValue(), ThreeDsViewModel.class, "close", "close()V", 0, (byte) 1), new PaymentRequestHandler(1, (ThreeDsViewModel) threeDsViewModelLazy.getValue(), ThreeDsViewModel.class, "handleWebError", "handleWebError(Ljava/lang/String;)V", 0, (byte) 9)), "Android");
                        threeDsWebView.setWebViewClient(new PaymentWebViewClient(threeDsFragment, target2, (byte) 3));
                        WebSettings settings5 = threeDsWebView.getSettings();
                        settings5.setJavaScriptEnabled(true);
                        threeDsWebView.setOnTouchListener(new WebViewTouchListener((byte) 3));
                        threeDsWebView.loadUrl(target2.getValue());
                    }
                    // As with the auth page, a saved web-view state replaces the load that was
                    // just started.
                    if (bundle9 != null) {
                        Bundle bundle10 = bundle9.getBundle("webViewState");
                        if (bundle10 != null) {
                            WebView webView12 = threeDsFragment.webView;
                            if (webView12 != null) {
                                webView12.restoreState(bundle10);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 16:
                    // Variant 16 runs an HTTPS request synchronously on the calling thread: the
                    // incoming value is the base URL and the bound request supplies the path,
                    // method, headers and body.
                    final String baseUrl = (String) obj;
                    CartStore cartStore = (CartStore) this.owner;
                    ApiRequest request = (ApiRequest) this.argument;
                    // The path is appended as is, so the base URL must not end with a separator
                    // that the path also starts with.
                    URL url3 = new URL(baseUrl + request.path());
                    URLConnection openConnection = url3.openConnection();
                    // The cast assumes an https URL. An http base would make this cast throw
                    // ClassCastException.
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) openConnection;
                    // Connect and read time out after 30000 ms each, so a stalled request fails
                    // after at most about 60 seconds in total.
                    httpsConnection.setConnectTimeout(30000);
                    httpsConnection.setReadTimeout(30000);
                    // Hostname checks and the socket factory come from the store, which replaces
                    // the platform defaults for this connection.
                    httpsConnection.setHostnameVerifier(new UrlHostnameVerifier(url3, (byte) 2));
                    SSLSocketFactory sslSocketFactory = cartStore.socketFactory;
                    ResponseParser responseParser = cartStore.responseParser;
                    httpsConnection.setSSLSocketFactory(sslSocketFactory);
                    httpsConnection.setRequestMethod(request.method());
                    httpsConnection.setRequestProperty("content-type", "application/json");
                    SdkInfo sdkInfo = cartStore.sdkInfoProvider.get();
                    httpsConnection.setRequestProperty("Sdk-Version", "11.2.0");
                    httpsConnection.setRequestProperty("Sdk-Type", sdkInfo.type);
                    httpsConnection.setRequestProperty("Device-Id", cartStore.deviceIdProvider.get());
                    // App-Version is sent only when a version code is available.
                    Long appVersionCode = (Long) cartStore.appInfo.versionCode.getValue();
                    if (appVersionCode != null) {
                        httpsConnection.setRequestProperty("App-Version", String.valueOf(appVersionCode.longValue()));
                    }
                    // Request headers are applied after the fixed ones, so a request header with
                    // the same name overrides them.
                    Map headers = request.headers();
                    Iterator headerIterator = headers.entrySet().iterator();
                    while (headerIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) headerIterator.next();
                        httpsConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    // Only POST and PUT carry a body, GET never does, and any other request type
                    // throws before the connection is used.
                    String requestBody;
                    if (request instanceof PostRequest) {
                        requestBody = ((PostRequest) request).body;
                    } else if (request instanceof PutRequest) {
                        requestBody = ((PutRequest) request).body;
                    } else if (request instanceof GetRequest) {
                        requestBody = null;
                    } else {
                        throw new UnexpectedRequestException();
                    }
                    if (requestBody == null) {
                        httpsConnection.setDoOutput(false);
                    } else {
                        httpsConnection.setDoOutput(true);
                        // getOutputStream starts the connection. The body is written as UTF-8
                        // bytes, and on a write failure the stream is closed with that error
                        // attached before it is rethrown.
                        OutputStream outputStream = httpsConnection.getOutputStream();
                        try {
                            byte[] bytes = requestBody.getBytes(TextCharsets.UTF_8);
                            outputStream.write(bytes);
                            outputStream.flush();
                        } catch (Throwable writeError) {
                            Closeables.closeFinally(outputStream, writeError);
                            throw writeError;
                        }
                        outputStream.close();
                    }
                    // The connection is disconnected on both the success and failure paths after
                    // the response has been read.
                    ApiResponse apiResponse;
                    try {
                        apiResponse = ResponseReader.read(httpsConnection, responseParser);
                    } catch (Throwable readError) {
                        httpsConnection.disconnect();
                        throw readError;
                    }
                    httpsConnection.disconnect();
                    return apiResponse;
                case 17:
                    // Variant 17 hands the request and the bound path string to the file store's
                    // executor and returns whatever it returns.
                    GetRequest request2 = (GetRequest) obj;
                    FileStore fileStore = (FileStore) this.owner;
                    return fileStore.executor.execute((String) this.argument, request2);
                case 18:
                    // Variant 18 ignores the incoming value and sets the bound coupon as the
                    // selected one.
                    CouponScreenModel couponScreenModel = (CouponScreenModel) this.owner;
                    couponScreenModel.selectedCoupon.update((CouponUiModel) this.argument);
                    return Unit.INSTANCE;
                case 19:
                    return handleState(obj);
                default:
                    // Default branch: opens a session request for the given session and the bound
                    // request id. Variant 7 relies on it through the byte value 20.
                    SessionInfo sessionInfo2 = (SessionInfo) obj;
                    PaymentService paymentService2 = (PaymentService) this.owner;
                    String requestId = (String) this.argument;
                    return new CallableSingle(new SessionRequestCall(paymentService2, sessionInfo2, requestId, (byte) 2));
            }
        } catch (Throwable error) {
            // Checked exceptions such as IOException from the HTTPS branch leave dispatch
            // unchanged even though it declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // method never actually returns a RuntimeException.
        throw (T) thrown;
    }
}
