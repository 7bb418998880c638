/*
 * Starts a payment with a new card. It resets the session state and, when an invoice exists,
 * announces the purchase/invoice pair on the event bus. It then builds a payment request and
 * chains it through request creation, DTO extraction, mapping to a new-card payment and a final
 * result mapper. The injected stores and providers are only read here, except sessionState, whose
 * state every call overwrites.
 */
package unnamed;

import java.util.Objects;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public final class PaymentFlow {
    public final PaymentDeps paymentGateway;
    public final AnalyticsStore stateStore;
    public final AnalyticsSender urlProvider;
    public final CalendarStore themeProvider;
    public final ExperimentStore sessionState;
    public final MapStore eventBus;
    public final ErrorHandlerHolder resultStore;

    public PaymentFlow(ExperimentStore sessionState, AnalyticsSender urlProvider,
               ErrorHandlerHolder resultStore, PaymentDeps paymentGateway,
               MapStore eventBus, CalendarStore themeProvider, AnalyticsStore stateStore) {
        // Every dependency is null-checked before any field is assigned, so a null argument throws
        // NullPointerException and no half-built instance is created.
        Objects.requireNonNull(paymentGateway);
        Objects.requireNonNull(stateStore);
        Objects.requireNonNull(urlProvider);
        Objects.requireNonNull(themeProvider);
        Objects.requireNonNull(sessionState);
        Objects.requireNonNull(eventBus);
        Objects.requireNonNull(resultStore);

        this.paymentGateway = paymentGateway;
        this.stateStore = stateStore;
        this.urlProvider = urlProvider;
        this.themeProvider = themeProvider;
        this.sessionState = sessionState;
        this.eventBus = eventBus;
        this.resultStore = resultStore;
    }

    public final SingleOperator payWithNewCard(PurchaseId id, InvoiceId invoiceId) {
        // The session state is cleared to the shared NullMarker before anything else, so state
        // from a previous payment is not carried into this one.
        this.sessionState.state = NullMarker.INSTANCE;

        // The invoice event is sent only when an invoice id exists; with a null invoiceId nothing
        // is published and the request is still built.
        if (invoiceId != null) {
            PurchaseInvoiceEvent challengeAnswer = new PurchaseInvoiceEvent(id, invoiceId);
            EventSink reactiveEvent = (EventSink) this.eventBus.holder.sink;
            reactiveEvent.send(challengeAnswer);
        }

        AnalyticsState state = this.stateStore.state;

        Url successRedirect = new Url("https://api-m.rustore.ru/payment/redirect/success");
        Url failRedirect = new Url("https://api-m.rustore.ru/payment/redirect/fail");
        RedirectConfig analyticsUrl = this.urlProvider.config;
        SdkTheme theme = this.themeProvider.getTheme();

        PaymentDeps deps = this.paymentGateway;
        PaymentRepository paymentService = deps.repository;
        PaymentRequestBuilder requestBuilder = paymentService.requestBuilder;

        // The request always carries the fixed success and fail redirects, the current theme, the
        // CARD method and the purchase id; two other arguments are passed as null.
        RequestSingle request = PaymentRequestBuilder.buildRequest(requestBuilder, null, successRedirect, failRedirect,
                null, theme, "CARD", id, 9);

        FunctionReferenceAdapter createRequest = new FunctionReferenceAdapter(1,
                (RequestFactory) requestBuilder.requestFactory, RequestFactory.class, "createRequest",
                "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                0, (byte) 8);
        // Each SingleOperator wraps the previous one with the next step, so data flows from the
        // request to the raw network result, then PaymentDto, then a new-card Payment, and finally
        // PaymentResultMapper, which receives the purchase id and this flow.
        SingleOperator sdkResult = new SingleOperator(request, createRequest, (byte) 1);
        FunctionReferenceAdapter getPaymentDto = new FunctionReferenceAdapter(1, paymentService,
                PaymentRepository.class, "getPaymentDto",
                "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
                0, (byte) 11);
        SingleOperator paymentDto = new SingleOperator(sdkResult, getPaymentDto);

        FunctionReferenceAdapter mapToPayment = new FunctionReferenceAdapter(1, deps.mapper,
                PaymentMapper.class, "mapToPaymentWithNewCard",
                "mapToPaymentWithNewCard(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$NewCard;",
                0, (byte) 27);
        SingleOperator payment = new SingleOperator(paymentDto, mapToPayment);
        return new SingleOperator(payment, new PaymentResultMapper(id, this));
    }
}
