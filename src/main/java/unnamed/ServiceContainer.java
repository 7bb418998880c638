/*
 * The payment SDK's services as the app takes them: the purchase client (the SDK stand-in's
 * PayClient) and the handler of intents that return from a payment app.
 */
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceContainer {
    public final Lazy purchaseClient = LazyKt.lazy(PayClient::new);
    public final Lazy intentHandler;

    public ServiceContainer(Context context) {
        intentHandler = LazyKt.lazy(() -> new PayRedirectHandler(new PaymentComponent(context)));
    }
}
