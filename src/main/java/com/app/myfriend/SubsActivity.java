/*
 * Shows the subscription offer screen and launches monthly or yearly purchases through a pay
 * client taken from the shared service graph. onCreate sets button labels from saved preferences,
 * falling back to string resources. It builds an animated feature list from one string resource
 * and starts an endless pulse on the yearly button. It then resolves the pay client and redirect
 * handler, passes the launch intent to the handler, and connects the client. startPurchase uses
 * purchaseInProgress as its re-entry guard and runs several checks before a one-step purchase.
 * activatePurchase then reports a finished purchase to the server.
 */
package com.app.myfriend;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import ru.rustore.sdk.pay.model.AppUserEmail;
import ru.rustore.sdk.pay.model.AppUserId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.SubscriptionPurchase;

import unnamed.AppConfig;
import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.PayClient;
import unnamed.PayRedirectHandler;
import unnamed.PurchaseCallback;
import unnamed.PurchaseData;
import unnamed.PurchaseFuture;
import unnamed.ServiceContainer;
import unnamed.ServiceToken;
import unnamed.SubsClickListener;
import unnamed.SubscriptionStore;
import unnamed.ThemeProvider;
import unnamed.AppGraph;

public class SubsActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Stays null when the service lookup throws, and every use in this class checks for null
     * first.
     */
    public PayClient purchaseClient;
    public PayRedirectHandler intentHandler;
    /**
     * Set just before the purchase call; in this class it is cleared only when launching throws,
     * and while it is true startPurchase returns at once.
     */
    public boolean purchaseInProgress = false;
    public boolean paymentChecked = false;
    public Button yearButton;
    /**
     * Repeats forever, so onDestroy must cancel it.
     */
    public ObjectAnimator pulseAnimator;
    public final SubscriptionStore subscriptions = new SubscriptionStore();

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets on the activity is in
        // place before any view is inflated.
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subs);
        _app.keepPaddingOnInsets(findViewById(R.id.subs_content));

        findViewById(R.id.btn_back).setOnClickListener(
                new SubsClickListener(this, (byte) 0));

        Button monthButton = findViewById(R.id.btn_month);
        yearButton = findViewById(R.id.btn_year);
        findViewById(R.id.btn_info).setOnClickListener(
                new SubsClickListener(this, (byte) 1));

        // A missing or whitespace-only saved label falls back to the resource string; a saved
        // label is shown trimmed, e.g. "  Month  " shows as "Month".
        String savedMonthButtonText = _app.getAppPreferences().getString("button_subs_m", "");
        monthButton.setText(
                savedMonthButtonText.trim().isEmpty()
                        ? getString(R.string.subs_m_def)
                        : savedMonthButtonText.trim());

        String savedYearButtonText = _app.getAppPreferences().getString("button_subs_y", "");
        yearButton.setText(
                savedYearButtonText.trim().isEmpty()
                        ? getString(R.string.subs_y_def)
                        : savedYearButtonText.trim());

        monthButton.setOnClickListener(
                new SubsClickListener(this, (byte) 2));
        yearButton.setOnClickListener(
                new SubsClickListener(this, (byte) 3));

        // Any exception from the service graph leaves both references null; the screen still
        // opens, and startPurchase then shows the unavailable dialog.
        try {
            // Value unused; the read only initializes the class.
            ServiceToken token = AppConfig.token;
            purchaseClient = (PayClient) ((ServiceContainer) AppGraph.get().services.getValue()).purchaseClient.getValue();
            intentHandler = (PayRedirectHandler) ((ServiceContainer) AppGraph.get().services.getValue()).intentHandler.getValue();
        } catch (Exception exception) {
            purchaseClient = null;
            intentHandler = null;
        }

        // A null bundle means a fresh launch rather than a re-creation, so the launch intent
        // reaches the handler only once; later intents arrive through onNewIntent, and handler
        // exceptions are swallowed.
        if (savedInstanceState == null && intentHandler != null) {
            try {
                intentHandler.openPayment(getIntent(), SdkTheme.DARK);
            } catch (Exception ignored) {
            }
        }

        TextView rulesLink = findViewById(R.id.subs_rules_link);
        // OR-ing the flag adds the underline and keeps the view's existing paint flags.
        rulesLink.setPaintFlags(
                rulesLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rulesLink.setOnClickListener(
                new SubsClickListener(this, (byte) 4));

        LinearLayout featuresList = findViewById(R.id.subs_features);
        // The resource may mark breaks as literal "/n", as backslash-n text or as real newlines;
        // all are turned into newlines before splitting, so "A/nB\\nC" yields three items.
        String[] featureItems = getString(R.string.subs_features)
                .replace("/n", "\n")
                .replace("\\n", "\n")
                .split("\n");

        // Counts only rows actually added, because blank items skip before the increment; the
        // first visible row therefore gets no top margin and the delays stay consecutive.
        int animationIndex = 0;
        for (String rawFeatureItem : featureItems) {
            String featureItem = rawFeatureItem.trim();
            if (featureItem.isEmpty()) {
                continue;
            }

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams rowParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = animationIndex == 0 ? 0 : _app.dpToPx(14);
            row.setLayoutParams(rowParams);

            TextView checkMark = new TextView(this);
            checkMark.setLayoutParams(
                    new LinearLayout.LayoutParams(_app.dpToPx(26), _app.dpToPx(26)));
            checkMark.setGravity(Gravity.CENTER);
            checkMark.setBackgroundResource(R.drawable.bg_subs_check);
            checkMark.setText("\u2713");
            checkMark.setTextColor(Color.BLACK);
            checkMark.setTextSize(14);
            checkMark.setTypeface(null, Typeface.BOLD);

            TextView featureText = new TextView(this);
            // Width 0 with weight 1 gives the text all width left after the 26dp check mark, so
            // long items wrap instead of pushing the mark off screen.
            LinearLayout.LayoutParams textParams =
                    new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f);
            textParams.setMarginStart(_app.dpToPx(14));
            featureText.setLayoutParams(textParams);

            // Only one trailing period is removed: "Chats." becomes "Chats" and "..." becomes
            // "..".
            if (featureItem.endsWith(".")) {
                featureItem = featureItem.substring(0, featureItem.length() - 1);
            }

            featureText.setText(featureItem);
            featureText.setTextColor(getColor(R.color.color_white));
            featureText.setTextSize(18);

            row.addView(checkMark);
            row.addView(featureText);

            // Each row starts invisible and 14dp lower, and the animation below brings it to full
            // opacity at its laid-out position.
            row.setAlpha(0f);
            row.setTranslationY(_app.dpToPx(14));
            featuresList.addView(row);

            // Staggered start: the row at index 2 waits 150 + 2*110 = 370 ms, then fades in over
            // 380 ms.
            row.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(150L + animationIndex * 110L)
                    .setDuration(380L)
                    .start();

            animationIndex++;
        }

        // Scales the yearly button from 1 to 1.035 and back; with REVERSE each half takes 900 ms,
        // so one grow-and-shrink cycle lasts 1.8 s.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                yearButton,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.035f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.035f)
        );
        pulseAnimator.setDuration(900L);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();

        // Connects only when a client was resolved; the result goes to PurchaseCallback tag 0,
        // passed as the first listener argument.
        if (purchaseClient != null) {
            purchaseClient.connect().addListeners(
                    new PurchaseCallback(this, (byte) 0),
                    null
            );
        }
    }

    @Override
    public final void onDestroy() {
        if (pulseAnimator != null) {
            // Cancelling stops the infinite animator from running on after the activity is gone.
            pulseAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one. No
        // saved-state check is needed here, because this runs only when a new intent is delivered.
        setIntent(intent);
        if (intentHandler != null) {
            try {
                intentHandler.openPayment(intent, SdkTheme.DARK);
            } catch (Exception ignored) {
            }
        }
    }

    public final SubscriptionStore getSubscriptions() {
        return subscriptions;
    }

    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    public static boolean isActiveSubscription(
            SubscriptionPurchase purchase
    ) {
        // String.valueOf turns a null status into "null", which fails the test, and upper-casing
        // with Locale.US makes the match case-insensitive: "active" passes, "inactive" and null do
        // not.
        String status = String.valueOf(purchase.getStatus()).toUpperCase(Locale.US);
        // "INACTIVE" also contains "ACTIVE", so it is excluded explicitly.
        return status.contains("ACTIVE") && !status.contains("INACTIVE");
    }

    public final void startPurchase(String productId) {
        // A second tap while a purchase is pending, or a tap during teardown, is ignored without
        // any dialog.
        if (purchaseInProgress || isActivityGone()) {
            return;
        }
        if (_app.isOffline()) {
            _app.showMessageDialog(
                    this,
                    getString(R.string.l_no_net_title),
                    getString(R.string.l_no_net_text)
            );
            return;
        }
        if (purchaseClient == null) {
            _app.showMessageDialog(
                    this,
                    getString(R.string.subs_unavailable_title),
                    getString(R.string.subs_unavailable_text)
            );
            return;
        }

        // Only the explicit off values disable purchases after trimming and lower-casing; " FALSE
        // " disables, while an unset, blank or "1" value lets the purchase continue.
        String subscriptionsState = _app.getAppPreferences().getString("pays_active", "").trim().toLowerCase(Locale.ROOT);
        if (subscriptionsState.equals("0")
                || subscriptionsState.equals("false")
                || subscriptionsState.equals("off")
                || subscriptionsState.equals("no")) {

            _app.showMessageDialog(
                    this,
                    getString(R.string.subs_unavailable_title),
                    getString(R.string.subs_unavailable_text)
            );
            return;
        }

        // Returns silently when an active purchase is already recorded, before the guard flag is
        // set.
        if (getSubscriptions().hasActivePurchase()) {
            return;
        }
        // Set before the params are built, so another tap while the purchase sheet is opening
        // returns at the first check.
        purchaseInProgress = true;

        try {
            // A blank saved email is passed as null rather than as an empty AppUserEmail.
            String email = _app.getAppPreferences().getString("user_email", "").trim();

            ProductPurchaseParams params = new ProductPurchaseParams(
                    new ProductId(productId),
                    null,
                    null,
                    null,
                    new AppUserId(_app.userId),
                    email.isEmpty() ? null : new AppUserEmail(email)
            );

            PurchaseFuture future = purchaseClient.purchase(
                    params,
                    PreferredPurchaseType.ONE_STEP,
                    SdkTheme.DARK
            );

            // Two separate registrations: tag 3 fills the first listener slot and tag 4 the
            // second, each call passing null for the other slot.
            future.addListeners(new PurchaseCallback(this, (byte) 3), null);
            future.addListeners(null, new PurchaseCallback(this, (byte) 4));
        } catch (Exception purchaseException) {
            // Reached only when building or launching the purchase throws; clearing the flag lets
            // the user try again.
            purchaseInProgress = false;
            _app.showMessageDialog(
                    this,
                    getString(R.string.l_err_title),
                    getString(R.string.subs_unavailable_text)
            );
        }
    }

    /**
     * Copies the purchase fields into request params, adds the user's name and saved email, and
     * sends the request.
     */
    public final void activatePurchase(PurchaseData purchaseData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "pay_activate");
        params.put("purchase_id", purchaseData.purchaseId);
        params.put("product_id", purchaseData.productId);
        params.put("order_id", purchaseData.orderId);
        params.put("invoice_id", purchaseData.invoiceId);
        params.put("status", purchaseData.status);
        params.put("purchase_date", purchaseData.purchaseDate);
        params.put("expiration_date", purchaseData.expirationDate);
        // Any product id other than the monthly resource id is reported as "year", so a new
        // product would be labelled yearly.
        params.put(
                "plan",
                purchaseData.productId.equals(
                        getString(R.string.var_app_rustore_product_id_month)
                )
                        ? "month"
                        : "year"
        );
        // String.valueOf turns the source into text, and a null source into "null".
        params.put("source", String.valueOf(purchaseData.source));
        params.put("name", _app.userName);
        params.put("email", _app.getAppPreferences().getString("user_email", ""));

        _app.putDeviceInfo(params);
        // CallbackDispatcher tag 8 also receives purchaseData, so the purchase details are at hand
        // when the reply arrives.
        _app.sendRequestWithTimeout(
                "tag_pay",
                R.string.app_php_pay_v2,
                params,
                20000,
                new CallbackDispatcher(this, purchaseData, (byte) 8)
        );
    }
}
