/*
 * A Consumer whose invoke method runs one of twenty-six numbered branches or a default branch,
 * chosen by opType. Each branch casts the bound receiver and the single argument to the types that
 * branch expects. The branches fall into a few groups. Some forward an error to a receiver's
 * handler. Some delegate to SettingsRepository.createRequest. Some map a PaymentSummary into a
 * payment object. Some parse JSON into a session or a phone-form event. Some wire reactive chains,
 * and those chains build new instances of this class with opType 25, 12 or 8 as their stages or
 * error handlers, so the numbering links branches together. Failures are reported through an
 * ErrorHandlerHolder before they are thrown, and every throwable leaves invoke unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

/**
 * Bound function reference; {@link #opType} selects which target function is invoked.
 */
final public class PaymentRequestHandler extends ReferenceBase implements Consumer {
    /**
     * Set at construction and never changed. Each value from 0 to 25 picks a switch branch in
     * invoke, and any other value, negative ones included, falls to the phone-form analytics
     * default branch.
     */
    public final byte opType;

    /**
     * Shorthand constructor with arity 1 and flags 0. The reference metadata names
     * SecurityStore.deserialize when opType is 7 and SettingsRepository.createRequest otherwise,
     * but the behaviour is always chosen by opType in invoke. For example, opType 4 and opType 15
     * run identical createRequest branches.
     */
    public PaymentRequestHandler(Object obj, byte opType) {
        super(1, obj,
                (opType != 7) ? SettingsRepository.class : SecurityStore.class,
                (opType != 7) ? "createRequest" : "deserialize", opType != 7 ?
                        "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;" :
                        "deserialize(Ljava/lang/String;)Lru/rustore/sdk/pay/internal/network/session/Session$Authorized;",
                0);
        this.opType = opType;
    }

    @Override
    final public Object invoke(Object obj) {
        // Every branch runs inside this try, so any throwable, checked or unchecked, reaches the
        // single catch at the end.
        try {
            switch (opType) {
                // Takes a string and reads the current settings snapshot from the app's
                // settingsFlow. It copies the snapshot's eleven fields into a fresh
                // SettingsUpdater, which applies the string. The snapshot itself is only read
                // here, never written.
                case 0:
                    String data = (String) obj;
                    // Calling getClass() on an argument, receiver or field serves only as a null
                    // check: it throws NullPointerException before any work is done. The same
                    // pattern recurs in every branch.
                    data.getClass();
                    SettingsHolder settingsHolder = (SettingsHolder) this.receiver;
                    settingsHolder.getClass();
                    SettingsSnapshot settings = (SettingsSnapshot) settingsHolder.app.settingsFlow.getValue();
                    new SettingsUpdater(settings.first, settings.second, settings.third, settings.fourth, settings.fifth,
                            settings.sixth, settings.seventh, settings.eighth, settings.ninth, settings.tenth,
                            settings.eleventh).update(data);
                    return Unit.INSTANCE;
                // Starts a session request for the given string using the controller's url. The
                // request's result passes through a mapping stage, which is this class with opType
                // 25 bound to the provider's SessionStore, so a received Session is stored by the
                // case 25 branch.
                case 1:
                    String data2 = (String) obj;
                    data2.getClass();
                    SessionController sessionController = (SessionController) this.receiver;
                    sessionController.getClass();

                    SessionProvider sessionProvider = sessionController.sessionProvider;
                    Url url = sessionController.url;
                    sessionProvider.getClass();
                    Request sessionRequest = new Request(sessionProvider, data2, url, (byte) 5);
                    RequestWrapper requestWrapper = new RequestWrapper(sessionRequest);
                    PaymentRequestHandler requestHandler = new PaymentRequestHandler(1, sessionProvider.sessionStore, SessionStore.class, "set",
                            "set(Lru/rustore/sdk/pay/internal/network/session/Session;)V", 0, (byte) 25);
                    MapSingle mapSingle = new MapSingle(requestWrapper, requestHandler);
                    // The chain is wrapped twice, first with the io scheduler and then with the
                    // main scheduler. Both schedulers are null-checked before use.
                    Scheduler asyncObservable = Schedulers.io();
                    asyncObservable.getClass();
                    ScheduledObservable observable23 = new ScheduledObservable(mapSingle, asyncObservable, (byte) 1);
                    Scheduler workerScheduler = Schedulers.main();
                    workerScheduler.getClass();
                    ScheduledObservable observable24 = new ScheduledObservable(observable23, workerScheduler, (byte) 0);
                    // Errors from the chain reach the controller's handleError through another
                    // instance of this class with opType 12. Together with the Transformer, it
                    // forms the subscription's two callbacks.
                    PaymentRequestHandler requestHandler2 = new PaymentRequestHandler(1, sessionController, SessionController.class, "handleError",
                            "handleError(Ljava/lang/Throwable;)V", 0, (byte) 12);
                    Transformer transformer = new Transformer(sessionController, (byte) 23);
                    Subscription subscription = new Subscription(requestHandler2, transformer);
                    observable24.subscribe(subscription);
                    // The subscription is added to the controller's subscriptions collection only
                    // after subscribe has been called, so the controller keeps every request it
                    // has started.
                    sessionController.subscriptions.add(subscription);
                    return Unit.INSTANCE;
                // Converts the string into an error with SessionId.toError and hands that error to
                // the controller's handleError. The controller's sessionId field must be non-null,
                // or the branch throws NullPointerException first.
                case 2:
                    String data3 = (String) obj;
                    data3.getClass();
                    SessionController sessionController2 = (SessionController) this.receiver;
                    sessionController2.getClass();
                    sessionController2.sessionId.getClass();
                    sessionController2.handleError(SessionId.toError(data3));
                    return Unit.INSTANCE;
                // Maps a PaymentSummary into a SavedCardPayment. Unlike cases 5 and 8, a null
                // paymentUrl is accepted and gives a null Url. Only a non-null blank URL, such as
                // three spaces, is reported to the receiver's error handler and thrown as "The
                // payment URL for saved card is invalid".
                case 3:
                    PaymentSummary rawInvoice = (PaymentSummary) obj;
                    rawInvoice.getClass();
                    PaymentDeps paymentDeps = (PaymentDeps) this.receiver;
                    paymentDeps.getClass();

                    PurchaseId purchaseId = new PurchaseId(rawInvoice.purchaseId);
                    InvoiceId invoiceId = new InvoiceId(rawInvoice.invoiceId);
                    String paymentUrl = rawInvoice.paymentUrl;
                    Url url2 = null;
                    if (paymentUrl != null) {
                        if (StringUtils.isBlank(paymentUrl)) {
                            RuStorePaymentException.RuStorePaymentCommonException runtimeException = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for saved card is invalid", null, 2, null);
                            ErrorHandlerHolder errorHandlerHolder = paymentDeps.errorHandlerHolder;
                            errorHandlerHolder.getClass();
                            TracerContext.report(errorHandlerHolder.errorHandler, runtimeException);
                            throw runtimeException;
                        }
                        Url url3 = new Url(paymentUrl);
                        url2 = url3;
                    }
                    // purchaseType is translated by the receiver's purchaseTypeMapper, while
                    // purchaseId and invoiceId are wrapped in their id types without any check.
                    return new SavedCardPayment(url2, purchaseId, invoiceId, paymentDeps.purchaseTypeMapper.map(rawInvoice.purchaseType));
                // Cases 4, 6, 15, 16, 18 and 20 are identical. The argument must be a
                // ProductPurchaseRequest, and the result of the receiver's createRequest is
                // returned directly.
                case 4:
                    ProductPurchaseRequest request = (ProductPurchaseRequest) obj;
                    request.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request);
                // Maps a PaymentSummary into SberPayData. Here a null paymentUrl and a blank one
                // are both invalid, so a returned SberPayData always carries a non-null Url.
                case 5:
                    PaymentSummary rawInvoice2 = (PaymentSummary) obj;
                    rawInvoice2.getClass();
                    PaymentDeps paymentDeps2 = (PaymentDeps) this.receiver;
                    paymentDeps2.getClass();
                    PurchaseId purchaseId2 = new PurchaseId(rawInvoice2.purchaseId);
                    InvoiceId invoiceId2 = new InvoiceId(rawInvoice2.invoiceId);
                    String paymentUrl2 = rawInvoice2.paymentUrl;
                    if (paymentUrl2 != null && !StringUtils.isBlank(paymentUrl2)) {
                        return new SberPayData(new Url(paymentUrl2), purchaseId2, invoiceId2, paymentDeps2.purchaseTypeMapper.map(rawInvoice2.purchaseType));
                    } else {
                        // The exception goes to TracerContext.report with the receiver's error
                        // handler before being thrown, so the handler sees the failure even if the
                        // caller of invoke catches it.
                        RuStorePaymentException.RuStorePaymentCommonException runtimeException2 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sber pay is invalid", null, 2, null);
                        ErrorHandlerHolder errorHandlerHolder2 = paymentDeps2.errorHandlerHolder;
                        errorHandlerHolder2.getClass();
                        TracerContext.report(errorHandlerHolder2.errorHandler, runtimeException2);
                        throw runtimeException2;
                    }

                case 6:
                    ProductPurchaseRequest request2 = (ProductPurchaseRequest) obj;
                    request2.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request2);
                // Deserializes an authorized session from JSON text. paymentBaseUrl and token are
                // required, so getString throws when either is absent. sandboxEnabled and
                // whitelabel both default to false when missing. Extras are parsed from the whole
                // object by the receiver's extrasParser.
                case 7:
                    String data4 = (String) obj;
                    data4.getClass();
                    SecurityStore receiver = (SecurityStore) this.receiver;
                    receiver.getClass();
                    Object session2;
                    try {
                        JSONObject jSONObject = new JSONObject(data4);
                        String paymentBaseUrl = jSONObject.getString("paymentBaseUrl");
                        paymentBaseUrl.getClass();
                        String token = jSONObject.getString("token");
                        token.getClass();
                        boolean sandboxEnabled = jSONObject.has("sandboxEnabled") ? jSONObject.getBoolean("sandboxEnabled") : false;
                        Map extras = receiver.extrasParser.parse(jSONObject);
                        boolean whitelabel = jSONObject.optBoolean("whitelabel", false);
                        String deviceId = jSONObject.optString("deviceId");
                        deviceId.getClass();
                        // optString yields an empty string for a missing deviceId, and an empty
                        // deviceId is stored as null. A session therefore never carries an empty
                        // deviceId.
                        session2 = new AuthorizedSession(paymentBaseUrl, token, sandboxEnabled, extras, whitelabel, deviceId.length() > 0 ? deviceId : null);
                    } catch (Throwable error) {
                        session2 = new ErrorNotification(error);
                    }
                    // A non-null throwable here means parsing failed. Its message is appended to a
                    // fixed prefix, the new exception is reported and then thrown. For input
                    // without token, the thrown message is the prefix followed by the JSON
                    // library's message about the missing key.
                    Throwable error2 = ErrorUtils.exceptionOrNull(session2);
                    if (error2 == null) {
                        return (AuthorizedSession) session2;
                    }
                    RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException("Error deserialization of authorized session. " + "Message: " + error2.getMessage(), null, 2, null);
                    ErrorHandlerHolder errorHandlerHolder3 = receiver.errorHandlerHolder;
                    errorHandlerHolder3.getClass();
                    TracerContext.report(errorHandlerHolder3.errorHandler, exception);
                    throw exception;
                // Maps a PaymentSummary into an SbpPayment using the same rule as case 5: a null
                // or blank URL is reported and thrown. Case 14 also builds this branch as the last
                // mapping stage of its SBP request chain.
                case 8:
                    PaymentSummary paymentSummary = (PaymentSummary) obj;
                    paymentSummary.getClass();
                    PaymentDeps paymentDeps3 = (PaymentDeps) this.receiver;
                    paymentDeps3.getClass();
                    PurchaseId purchaseId3 = new PurchaseId(paymentSummary.purchaseId);
                    InvoiceId invoiceId3 = new InvoiceId(paymentSummary.invoiceId);
                    String paymentUrl3 = paymentSummary.paymentUrl;
                    if (paymentUrl3 != null && !StringUtils.isBlank(paymentUrl3)) {
                        Url url4 = new Url(paymentUrl3);
                        return new SbpPayment(url4, purchaseId3, invoiceId3, paymentDeps3.purchaseTypeMapper.map(paymentSummary.purchaseType));
                    }
                    RuStorePaymentException.RuStorePaymentCommonException exception2 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sbp is invalid", null, 2, null);
                    ErrorHandlerHolder errorHandlerHolder4 = paymentDeps3.errorHandlerHolder;
                    errorHandlerHolder4.getClass();
                    TracerContext.report(errorHandlerHolder4.errorHandler, exception2);
                    throw exception2;

                // Behaves like case 2, but on a PurchaseBranchHolder. The string becomes an error
                // through SessionId.toError and is passed to the holder's handleError after its
                // sessionId field is null-checked.
                case 9:
                    String data5 = (String) obj;
                    data5.getClass();
                    PurchaseBranchHolder purchaseBranchHolder = (PurchaseBranchHolder) this.receiver;
                    purchaseBranchHolder.getClass();
                    purchaseBranchHolder.sessionId.getClass();
                    purchaseBranchHolder.handleError(SessionId.toError(data5));
                    return Unit.INSTANCE;
                // Cases 10 and 13 are identical: each forwards the Throwable to the ThemeManager
                // receiver's onError and returns Unit.
                case 10:
                    Throwable error3 = (Throwable) obj;
                    error3.getClass();
                    ThemeManager visibility = (ThemeManager) this.receiver;
                    visibility.onError(error3);
                    return Unit.INSTANCE;
                // Maps a PaymentSummary into a PaymentRequest that carries no URL. paymentUrl is
                // ignored, so this mapping never fails on a null or blank URL.
                case 11:
                    PaymentSummary rawInvoice3 = (PaymentSummary) obj;
                    rawInvoice3.getClass();
                    PaymentDeps paymentDeps4 = (PaymentDeps) this.receiver;
                    paymentDeps4.getClass();
                    return new PaymentRequest(new PurchaseId(rawInvoice3.purchaseId), new InvoiceId(rawInvoice3.invoiceId), paymentDeps4.purchaseTypeMapper.map(rawInvoice3.purchaseType));
                // Error callback for the chain that case 1 builds: passes the Throwable to the
                // bound SessionController's handleError.
                case 12:
                    Throwable error4 = (Throwable) obj;
                    error4.getClass();
                    SessionController sessionController3 = (SessionController) this.receiver;
                    sessionController3.handleError(error4);
                    return Unit.INSTANCE;
                case 13:
                    Throwable error5 = (Throwable) obj;
                    error5.getClass();
                    ThemeManager visibility2 = (ThemeManager) this.receiver;
                    visibility2.onError(error5);
                    return Unit.INSTANCE;
                // Starts an SBP payment. Two state changes happen synchronously, before any
                // request is made: the handler's flow state becomes IN_PROGRESS and the
                // repository's payment state becomes STARTED.
                case 14:
                    SbpRequest sbpRequest = (SbpRequest) obj;
                    sbpRequest.getClass();
                    SbpHandler sbpHandler = (SbpHandler) this.receiver;
                    sbpHandler.getClass();
                    sbpHandler.flowState.setValue(PaymentFlowState.IN_PROGRESS);

                    InvoiceId invoiceId4 = sbpHandler.currentInvoiceId();
                    SbpState sbpState = sbpHandler.sbpState;
                    PurchaseId purchaseId4 = sbpHandler.purchaseId;
                    sbpState.getClass();
                    purchaseId4.getClass();

                    LocationLookup paymentStateRepository = sbpState.paymentStateRepository;
                    PaymentState paymentState = PaymentState.STARTED;
                    paymentStateRepository.getClass();
                    paymentStateRepository.state = paymentState;
                    // The purchase and invoice pair is sent on the retry channel only when the
                    // handler already has a current invoice id. An attempt with no invoice yet
                    // skips this step.
                    if (invoiceId4 != null) {
                        PurchaseIdPair idPair = new PurchaseIdPair(purchaseId4, invoiceId4);
                        MapStore paymentRetryRepository = sbpState.paymentRetryRepository;
                        paymentRetryRepository.getClass();
                        ((PushChannel) paymentRetryRepository.channelHolder.channel).send(idPair);
                    }

                    PaymentGateway paymentGateway = sbpState.paymentGateway;
                    Url sdkPaymentUrl = sbpState.paymentUrlProvider.get();
                    paymentGateway.getClass();
                    PaymentFlow paymentFlow = paymentGateway.paymentFlow;
                    PaymentRepository paymentRepository = paymentFlow.paymentRepository;
                    // The request is built for the "SBP" method and the purchase id, with the
                    // other optional arguments null. Its result then flows through createRequest,
                    // getPaymentDto and this class with opType 8 in that order, so a missing or
                    // blank payment URL fails the whole chain at the last stage.
                    ScheduledObservable requestSingle = PaymentRepository.buildRequest(paymentRepository, sdkPaymentUrl, null, null, null, null, "SBP", purchaseId4, 30);
                    MappingReference createRequestReference = new MappingReference(1, (SettingsRepository) paymentRepository.settingsRepository, SettingsRepository.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, (byte) 19);
                    MapSingle observable6 = new MapSingle(requestSingle, createRequestReference, (byte) 1);
                    MappingReference paymentDtoReference = new MappingReference(1, paymentFlow, PaymentFlow.class, "getPaymentDto",
                            "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
                            0, (byte) 21);
                    MapSingle observable7 = new MapSingle(observable6, paymentDtoReference);
                    PaymentRequestHandler requestHandler5 = new PaymentRequestHandler(1, paymentGateway.paymentDeps, PaymentDeps.class, "mapToPaymentWithSbp",
                            "mapToPaymentWithSbp(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$Sbp;",
                            0, (byte) 8);
                    MapSingle observable8 = new MapSingle(observable7, requestHandler5);
                    // ResultContinuation receives the mapped payment together with the purchase id
                    // and SBP state. The whole chain is then moved to the main scheduler before
                    // the subscription is attached.
                    ResultContinuation resultContinuation = new ResultContinuation(purchaseId4, sbpState);
                    MapSingle observable9 = new MapSingle(observable8, resultContinuation);
                    Scheduler workerScheduler2 = Schedulers.main();
                    workerScheduler2.getClass();
                    ScheduledObservable observable10 = new ScheduledObservable(observable9, workerScheduler2, (byte) 0);
                    // ResultLauncher, bound to the handler, and ResultDispatcher, bound to the
                    // handler and the original request, become the subscription's two callbacks.
                    // The handler keeps the subscription in its subscriptions collection.
                    ResultLauncher resultLauncher = new ResultLauncher(sbpHandler, (byte) 0);
                    ResultDispatcher resultDispatcher = new ResultDispatcher(sbpHandler, sbpRequest, (byte) 5);
                    Subscription subscription2 = new Subscription(resultLauncher, resultDispatcher);
                    observable10.subscribe(subscription2);
                    sbpHandler.subscriptions.add(subscription2);
                    return Unit.INSTANCE;
                case 15:
                    ProductPurchaseRequest request3 = (ProductPurchaseRequest) obj;
                    request3.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request3);
                case 16:
                    ProductPurchaseRequest request4 = (ProductPurchaseRequest) obj;
                    request4.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request4);
                // Reacts to a payment event. A success event emits a PaymentResultSuccess built
                // from the state's payload, but only while the view model's state is
                // PaymentStateSuccess; otherwise it is ignored. A rejected event becomes a common
                // exception passed to handleError. Any other event does nothing.
                case 17:
                    PaymentEvent event = (PaymentEvent) obj;
                    event.getClass();
                    PaymentResultViewModel resultViewModel = (PaymentResultViewModel) this.receiver;

                    if (event instanceof PaymentSuccessEvent) {
                        PaymentResultContent content = (PaymentResultContent) resultViewModel.state.value;
                        if (content instanceof PaymentStateSuccess) {
                            PaymentResultSuccess result = new PaymentResultSuccess(((PaymentStateSuccess) content).payload);
                            PaymentResultHolder paymentResultHolder = (PaymentResultHolder) resultViewModel.app.paymentResultHolder.getValue();
                            paymentResultHolder.getClass();
                            paymentResultHolder.results.emit(result, false);
                        }
                    } else {
                        resultViewModel.getClass();
                        if (event instanceof PaymentRejectedEvent) {
                            resultViewModel.handleError(new RuStorePaymentException.RuStorePaymentCommonException("External payment was rejected", null, 2, null));
                        }
                    }
                    return Unit.INSTANCE;
                case 18:
                    ProductPurchaseRequest request5 = (ProductPurchaseRequest) obj;
                    request5.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request5);
                // Cases 19, 21 and 23 forward a Throwable to an error method:
                // PaymentResultViewModel.handleError, LazyStore.onError, and
                // ErrorStore.handleError called with the bound ErrorStore.
                case 19:
                    Throwable error6 = (Throwable) obj;
                    error6.getClass();
                    PaymentResultViewModel paymentResultViewModel = (PaymentResultViewModel) this.receiver;
                    paymentResultViewModel.handleError(error6);
                    return Unit.INSTANCE;
                case 20:
                    ProductPurchaseRequest request6 = (ProductPurchaseRequest) obj;
                    request6.getClass();
                    return ((SettingsRepository) this.receiver).createRequest(request6);
                case 21:
                    Throwable error7 = (Throwable) obj;
                    error7.getClass();
                    LazyStore paymentCallbackAcceptor = (LazyStore) this.receiver;
                    paymentCallbackAcceptor.onError(error7);
                    return Unit.INSTANCE;
                // Turns a payment methods response into PaymentMethods. Every entry of
                // data.methods is mapped by ProductMapper into a list presized from the source
                // collection. An empty result is reported and thrown as "Empty payment methods",
                // so callers never receive an empty method list.
                case 22:
                    PaymentMethodsResponse methodsResponse = (PaymentMethodsResponse) obj;
                    methodsResponse.getClass();
                    PaymentMethodsHandler paymentMethodsHandler = (PaymentMethodsHandler) this.receiver;
                    paymentMethodsHandler.getClass();
                    PaymentMethodsData paymentMethodsData = methodsResponse.data;
                    ReadOnlyList productList = paymentMethodsData.methods;
                    ProductMapper productMapper = paymentMethodsHandler.productMapper;
                    ArrayList array = new ArrayList<>(CollectionUtils.sizeOrDefault(productList));

                    ListIterator iterator = productList.listIterator(0);
                    while (true) {
                        ResultIterator mapIterator = (ResultIterator) iterator;
                        if (!mapIterator.hasNext()) {
                            break;
                        }

                        PaymentMethodDto product1 = (PaymentMethodDto) mapIterator.next();
                        productMapper.getClass();
                        array.add(ProductMapper.map(product1));
                    }
                    if (!array.isEmpty()) {
                        // The selected method and the discount info are both optional. Each stays
                        // null in the result when the response lacks it.
                        PaymentMethodDto product2 = paymentMethodsData.selectedMethod;
                        Hint mappedProduct3 = null;
                        if (product2 != null) {
                            productMapper.getClass();
                            mappedProduct3 = ProductMapper.map(product2);
                        }
                        PaymentSummaryHolder invoice = methodsResponse.discountInfo;
                        Discount mappedDiscount = null;
                        if (invoice != null) {
                            mappedDiscount = paymentMethodsHandler.discountMapper.map(invoice);
                        }
                        // The NSPK state defaults to NONE. The hashCode switch only narrows the
                        // candidates, and equals confirms the match, so a null or unknown string
                        // keeps NONE. For example, "GRANTED" yields GRANTED, while "granted" stays
                        // NONE because equals is case-sensitive.
                        String nspkBankInstallState = methodsResponse.nspkState;
                        NspkStatus nspkStatus = NspkStatus.NONE;
                        if (nspkBankInstallState != null) {
                            switch (nspkBankInstallState.hashCode()) {
                                case -1888946261:
                                    if (nspkBankInstallState.equals("NOT_REQUIRED")) {
                                        NspkStatus status2 = NspkStatus.NOT_REQUIRED;
                                        nspkStatus = status2;
                                        break;
                                    }
                                    break;
                                case 998277787:
                                    if (nspkBankInstallState.equals("GRANTED")) {
                                        NspkStatus status3 = NspkStatus.GRANTED;
                                        nspkStatus = status3;
                                        break;
                                    }
                                    break;
                                case 1568558274:
                                    if (nspkBankInstallState.equals("NOT_REQUESTED")) {
                                        NspkStatus status5 = NspkStatus.NOT_REQUESTED;
                                        nspkStatus = status5;
                                        break;
                                    }
                                    break;
                                case 2012901275:
                                    if (nspkBankInstallState.equals("DENIED")) {
                                        NspkStatus status4 = NspkStatus.DENIED;
                                        nspkStatus = status4;
                                        break;
                                    }
                                    break;
                            }
                        }
                        PaymentMethods paymentMethods = new PaymentMethods(array, mappedProduct3, mappedDiscount, nspkStatus);
                        return paymentMethods;
                    } else {
                        RuStorePaymentException.RuStorePaymentCommonException error8 = new RuStorePaymentException.RuStorePaymentCommonException("Empty payment methods", null, 2, null);
                        ErrorHandlerHolder errorHandlerHolder5 = paymentMethodsHandler.errorHandlerHolder;
                        errorHandlerHolder5.getClass();

                        TracerContext.report(errorHandlerHolder5.errorHandler, error8);
                        throw error8;
                    }
                case 23:
                    Throwable error9 = (Throwable) obj;
                    error9.getClass();
                    ErrorStore logger = (ErrorStore) this.receiver;
                    ErrorStore.handleError(logger, error9);
                    return Unit.INSTANCE;
                // Handles a click on a payment method hint, but only while the screen state is
                // PaymentFormContent. In any other screen state, nothing changes and no analytics
                // are sent.
                case 24:
                    Hint clickedHint = (Hint) obj;
                    clickedHint.getClass();
                    PaymentFormState formState = (PaymentFormState) this.receiver;
                    formState.getClass();
                    Object loadingEvent = formState.screenState.value;
                    Object value5 = loadingEvent instanceof PaymentFormContent ? loadingEvent : null;
                    if (value5 != null) {
                        Iterable rows = ((PaymentFormContent) value5).rows;
                        ArrayList updatedRows = new ArrayList<>(CollectionUtils.sizeOrDefault(rows));
                        // Each SelectableRow is rebuilt with its selected flag set by equality
                        // with the clicked hint. For rows A (selected) and B, clicking B gives A
                        // unselected and B selected. OtherRow entries are kept as they are. Any
                        // other row type calls WhenBranches.noneMatched and the branch returns
                        // null.
                        for (MethodRow row : (Iterable<MethodRow>) rows) {
                            if (row instanceof SelectableRow) {
                                SelectableRow selectableRow = (SelectableRow) row;
                                boolean isSelected = EqualityUtils.areEqual(selectableRow.hint, clickedHint);
                                Hint hint = selectableRow.hint;
                                hint.getClass();
                                row = new SelectableRow(hint, isSelected, selectableRow.available);
                            } else if (!(row instanceof OtherRow)) {
                                WhenBranches.noneMatched();
                                return null;
                            }
                            updatedRows.add(row);
                        }
                        // Selection analytics are sent only when the form has a paymentHint. They
                        // combine the common parameters with the payment type, invoice and
                        // purchase ids and the method type, plus the bank name when the clicked
                        // hint is a BankHint.
                        PaymentHint paymentHint = formState.paymentHint;
                        if (paymentHint != null) {
                            PaymentMethodAnalytics methodAnalytics = (PaymentMethodAnalytics) formState.app.paymentMethodAnalytics.getValue();
                            methodAnalytics.getClass();
                            HashMapBuilder hashMapBuilder = new HashMapBuilder();
                            hashMapBuilder.putAll(methodAnalytics.commonParams.get());
                            String paymentMethodType = EncoderRegistry.nameOf(paymentHint.paymentType);
                            hashMapBuilder.put("rustore_payment", paymentMethodType);
                            String invoiceIdValue = paymentHint.invoiceId.getValue();
                            hashMapBuilder.put("invoiceId", invoiceIdValue);
                            hashMapBuilder.put("purchaseId", paymentHint.purchaseId.getValue());
                            String typeName = MessageType.methodType(clickedHint);
                            hashMapBuilder.put("method_type", typeName);
                            if (clickedHint instanceof BankHint) {
                                BankInfo bankInfo = ((BankHint) clickedHint).bank;
                                hashMapBuilder.put("selectedBankName", bankInfo.name);
                            }
                            HashMapBuilder event2 = hashMapBuilder.build();
                            methodAnalytics.tracker.track("PaySheetPaymentMethodSelect", event2);
                        }
                        // An OtherHint is not stored as the bank-list selection, and its listener
                        // is not told. Every other hint is stored and passed to the listener's
                        // onSelected.
                        if (!(clickedHint instanceof OtherHint)) {
                            BankListState screenName = (BankListState) formState.app.bankListState.getValue();
                            screenName.selected = clickedHint;
                            screenName.listener.onSelected(clickedHint);
                        }
                        // The new content keeps header, purchase and enabled from the old content,
                        // and records the clicked hint together with the updated rows.
                        StateHolder paymentFormState2 = formState.screenState;
                        AmountLabel header = ((PaymentFormContent) value5).header;
                        Purchase purchase = ((PaymentFormContent) value5).purchase;
                        boolean enabled = ((PaymentFormContent) value5).enabled;
                        paymentFormState2.setValue(new PaymentFormContent(updatedRows, clickedHint, header, purchase, enabled));
                    }
                    return Unit.INSTANCE;
                // Stores a session in the SessionStore. Each supported kind sets the current
                // session and sets branding from its own whitelabel flag. SessionPurchase and
                // ProductPurchase also fill their dedicated holders, while AuthorizedSession sets
                // only the shared ones. Any other Session type is ignored. Case 1 chains this
                // branch after a session request.
                case 25:
                    Session purchase2 = (Session) obj;
                    purchase2.getClass();
                    SessionStore sessionStore = (SessionStore) this.receiver;
                    sessionStore.getClass();
                    BrandingHolder visibility3 = sessionStore.brandingHolder;
                    PurchaseStore paymentSourceStore = sessionStore.currentSession;
                    if (purchase2 instanceof SessionPurchase) {
                        PurchaseHolder sessionPurchaseHolder = sessionStore.sessionPurchaseHolder;
                        SessionPurchase sessionPurchase = (SessionPurchase) purchase2;
                        sessionPurchaseHolder.getClass();
                        sessionPurchaseHolder.current.set(sessionPurchase);
                        paymentSourceStore.getClass();
                        paymentSourceStore.current.set(purchase2);
                        PurchaseBranding purchaseBranding = new PurchaseBranding(sessionPurchase.whitelabel);
                        visibility3.getClass();
                        visibility3.branding = purchaseBranding;
                    } else if (purchase2 instanceof ProductPurchase) {
                        ProductHolder productHolder = sessionStore.productHolder;
                        ProductPurchase productPurchase2 = (ProductPurchase) purchase2;
                        productHolder.getClass();
                        productHolder.current.set(productPurchase2);
                        paymentSourceStore.getClass();
                        paymentSourceStore.current.set(purchase2);
                        PurchaseBranding purchaseBranding2 = new PurchaseBranding(productPurchase2.whitelabel);
                        visibility3.getClass();
                        visibility3.branding = purchaseBranding2;
                    } else if (purchase2 instanceof AuthorizedSession) {
                        paymentSourceStore.getClass();
                        paymentSourceStore.current.set(purchase2);
                        PurchaseBranding purchaseBranding3 = new PurchaseBranding(((AuthorizedSession) purchase2).whitelabel);
                        visibility3.getClass();
                        visibility3.branding = purchaseBranding3;
                    }
                    return Unit.INSTANCE;
                // Any opType outside 0 to 25 turns a string message into phone-form analytics.
                // Nothing happens unless the session repository has an active payment cached. The
                // JSON is parsed outside the inner try, so malformed text escapes through the
                // outer catch instead of becoming OTHER.
                default:
                    SimplePhoneFormEvent resendOtp = SimplePhoneFormEvent.RESEND_OTP_SMS;
                    SimplePhoneFormEvent otpError = SimplePhoneFormEvent.OTP_VALIDATION_ERROR;
                    SimplePhoneFormEvent phoneError = SimplePhoneFormEvent.PHONE_VALIDATION_ERROR;
                    SimplePhoneFormEvent formShown = SimplePhoneFormEvent.PHONE_FORM_SHOWN;
                    SimplePhoneFormEvent otherEvent = SimplePhoneFormEvent.OTHER;
                    String message = (String) obj;
                    message.getClass();
                    PhonePaymentHandler phoneHandler = (PhonePaymentHandler) this.receiver;
                    phoneHandler.getClass();
                    PhoneAnalytics analytics = phoneHandler.analytics;
                    if ((ActivePayment) phoneHandler.sessionRepository.storage.cache.value != null) {
                        phoneHandler.eventParser.getClass();
                        JSONObject messageJson = new JSONObject(message);
                        Object parsed;
                        // Inside this block, a message whose type is not billing or whose action
                        // is unknown yields OTHER. A failure such as a missing type or action key,
                        // or a submit without action_params, is captured as an ErrorNotification.
                        try {
                            // Only billing messages describe phone form actions
                            if (EqualityUtils.areEqual(messageJson.get("type"), "billing")) {
                                if (EqualityUtils.areEqual(messageJson.get("action"), "mkPhoneFormShown")) {
                                    parsed = formShown;
                                } else if (EqualityUtils.areEqual(messageJson.get("action"), "mkPhoneValidationError")) {
                                    parsed = phoneError;
                                } else if (EqualityUtils.areEqual(messageJson.get("action"), "mkPhoneFormSubmit")) {
                                    // A submit whose action_params has no operatorName records
                                    // "Unknown operator" as the operator.
                                    String operatorName = messageJson.getJSONObject("action_params")
                                            .optString("operatorName", "Unknown operator");
                                    parsed = new PhoneFormSubmitEvent(Objects.requireNonNull(operatorName));
                                } else if (EqualityUtils.areEqual(messageJson.get("action"), "mkOtpValidationError")) {
                                    parsed = otpError;
                                } else if (EqualityUtils.areEqual(messageJson.get("action"), "mkResendOtpSms")) {
                                    parsed = resendOtp;
                                } else {
                                    parsed = otherEvent;
                                }
                            } else {
                                parsed = otherEvent;
                            }
                        } catch (Throwable parseError) {
                            parsed = new ErrorNotification(parseError);
                        }
                        // A captured parse error is treated like OTHER, so phoneEvent is always
                        // one of the known form events.
                        PhoneFormEvent phoneEvent = (PhoneFormEvent) (ErrorUtils.exceptionOrNull(parsed) != null ? otherEvent : parsed);
                        PaymentInfo paymentInfo = phoneHandler.paymentRepository.storage.state.payment;
                        // Events are tracked only when the payment repository holds payment info.
                        // Each tracked event carries the common parameters, the payment type and
                        // invoice id through putPayment, the purchase id, and method_type
                        // "mobile".
                        if (paymentInfo != null) {
                            InvoiceId phoneInvoiceId = paymentInfo.invoiceId;
                            PurchaseId phonePurchaseId = paymentInfo.purchaseId;
                            String paymentType = EncoderRegistry.nameOf(MessageType.paymentType(paymentInfo.paymentType));
                            if (phoneEvent.equals(formShown)) {
                                analytics.getClass();
                                HashMapBuilder params = new HashMapBuilder();
                                params.putAll(analytics.commonParams.get());
                                AnalyticsParams.putPayment(params, paymentType, phoneInvoiceId);
                                params.put("purchaseId", phonePurchaseId.getValue());
                                params.put("method_type", "mobile");
                                HashMapBuilder builtParams = params.build();
                                analytics.tracker.track("PaySheetPhoneNumberOpened", builtParams);
                            } else if (phoneEvent instanceof PhoneFormSubmitEvent) {
                                String operator = ((PhoneFormSubmitEvent) phoneEvent).operatorName;
                                analytics.getClass();
                                HashMapBuilder params = new HashMapBuilder();
                                params.putAll(analytics.commonParams.get());
                                params.put("operator", operator);
                                AnalyticsParams.putPayment(params, paymentType, phoneInvoiceId);
                                params.put("purchaseId", phonePurchaseId.getValue());
                                params.put("method_type", "mobile");
                                HashMapBuilder builtParams = params.build();
                                analytics.tracker.track("PaySheetPhoneNumberConfirmed", builtParams);
                            } else if (phoneEvent.equals(resendOtp)) {
                                analytics.getClass();
                                HashMapBuilder params = new HashMapBuilder();
                                params.putAll(analytics.commonParams.get());
                                AnalyticsParams.putPayment(params, paymentType, phoneInvoiceId);
                                params.put("purchaseId", phonePurchaseId.getValue());
                                params.put("method_type", "mobile");
                                HashMapBuilder builtParams = params.build();
                                analytics.tracker.track("PaySheetPhoneNumberCodeAgain", builtParams);
                            } else if (phoneEvent.equals(phoneError)) {
                                analytics.getClass();
                                HashMapBuilder params = new HashMapBuilder();
                                params.putAll(analytics.commonParams.get());
                                AnalyticsParams.putPayment(params, paymentType, phoneInvoiceId);
                                params.put("purchaseId", phonePurchaseId.getValue());
                                params.put("method_type", "mobile");
                                params.put("error_message", "Invalid phone number");
                                HashMapBuilder builtParams = params.build();
                                analytics.tracker.track("PaySheetPhoneNumberError", builtParams);
                            } else if (phoneEvent.equals(otpError)) {
                                analytics.getClass();
                                HashMapBuilder params = new HashMapBuilder();
                                params.putAll(analytics.commonParams.get());
                                AnalyticsParams.putPayment(params, paymentType, phoneInvoiceId);
                                params.put("purchaseId", phonePurchaseId.getValue());
                                params.put("method_type", "mobile");
                                params.put("error_message", "Invalid confirmation code");
                                HashMapBuilder builtParams = params.build();
                                analytics.tracker.track("PaySheetPhoneNumberError", builtParams);
                            } else {
                                phoneEvent.equals(otherEvent);
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Passing the throwable through rethrow lets it leave invoke as the same object,
            // checked or unchecked, without being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Full constructor, used where the reference metadata must name a target other than the two
     * the shorthand picks. Cases 1 and 14 use it to build instances with opType 25, 12 and 8.
     */
    public PaymentRequestHandler(int arity, Object target, Class cls, String name, String signature, int flags, byte opType) {
        super(arity, target, cls, name, signature, flags);
        this.opType = opType;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw rethrow(...); a value is
        // never actually returned.
        throw (T) thrown;
    }
}
