/*
 * Resumes a pending payment when an intent returns with a matching URI. It reads the selected
 * payment method from the shared payment state, checks the intent's data against the provider's
 * scheme, and for card or SBP payments stores the theme and starts PayActivity with the method and
 * theme as extras. Every failed check returns silently.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicReference;

import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity;
import ru.rustore.sdk.pay.model.SdkTheme;

public final class PayRedirectHandler {
    public final PaymentComponent deps;

    public PayRedirectHandler(PaymentComponent deps) {
        this.deps = deps;
    }

    public final void openPayment(Intent intent, SdkTheme theme) {
        Uri data;
        PaymentComponent deps = this.deps;
        PaymentMethod paymentMethod = (PaymentMethod) ((PaymentState) deps.paymentState).holder.method;
        if (paymentMethod == null) {
            return;
        }
        if (intent != null) {
            data = intent.getData();
        } else {
            data = null;
        }
        // A null intent, an intent without data, and a URI whose string does not begin with the
        // scheme value all stop here.
        if (!(data != null && StringsKt.startsWith(data.toString(), ((SchemeProvider) deps.schemeProvider).scheme().getValue(), false))) {
            return;
        }
        // The empty branch lets card payments through; other non-SBP methods return.
        if (paymentMethod instanceof CardPayment) {
        } else if (!(paymentMethod instanceof SbpPayment)) {
            return;
        }
        ThemeStore themeStore = (ThemeStore) deps.themeStore;
        ((AtomicReference) themeStore.state.theme).set(theme);
        Context context = ((ContextHolder) deps.contextHolder).context;
        Intent payIntent = new Intent(context, PayActivity.class);
        int ignored = PayActivity.B;
        payIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        payIntent.putExtra("PAYMENT_TYPE_TAG", paymentMethod);
        payIntent.putExtra("SDK_THEME_TAG", theme);
        context.startActivity(payIntent);
    }
}
