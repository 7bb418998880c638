/*
 * The payment SDK's payment component: the pending payment's state, the theme store, the app's
 * deep-link scheme and context, as PayRedirectHandler reads them.
 */
package unnamed;

import android.content.Context;

public final class PaymentComponent {
    public final PaymentState paymentState = new PaymentState();
    public final ThemeStore themeStore = new ThemeStore();
    public final SchemeProvider schemeProvider;
    public final ContextHolder contextHolder;

    public PaymentComponent(Context context) {
        this.schemeProvider = new SchemeProvider(context);
        this.contextHolder = new ContextHolder(context);
    }
}
