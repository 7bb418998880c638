/*
 * Implements one callback class whose behaviour is picked by the branch byte fixed at
 * construction: invoke switches on it and runs one of thirty unrelated bodies against the owner
 * object. The bodies fall into a few groups: view renderers that map a screen-state object onto
 * the owner fragment's views, JSON parsers that turn a NetworkRequestResult body into model
 * objects, analytics and navigation glue, and small lookups or reactive-chain builders. Nothing is
 * shared between branches except the owner reference. Every body runs inside one try block, and
 * anything thrown, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pay.model.AppUserEmail;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseStatus;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class PaymentFlowHandler extends LambdaBase implements Consumer {

    /**
     * Selects which case of invoke runs; values 0 to 28 have their own case and any other value
     * falls to the default case. It is final, so one instance always runs the same body.
     */
    public final byte branch;
    /**
     * Target of the selected case, cast without checking to the type that case expects (a
     * fragment, a controller, a String, or a PairHolder whose second element is used).
     */
    public final Object owner;

    /**
     * The owner's runtime type must match what the case for b casts it to. Nothing here checks
     * this, so a mismatch only shows up as a ClassCastException on the first invoke call. The
     * value 1 passed to the base constructor is the same for every branch.
     */
    public PaymentFlowHandler(Object owner, byte b) {
        super(1);
        this.branch = b;
        this.owner = owner;
    }

    /**
     * Returns Unit for the renderer and side-effect cases, a parsed model or reactive source for
     * the parser and builder cases, and null on the early-exit paths that call
     * StateReporter.report or Errors.illegalState. Callers must therefore accept a null result.
     */
    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in this try, so a JSONException from a missing key and an
        // exception a case throws on purpose both reach the catch at the end and are rethrown
        // without being wrapped.
        try {
            switch (this.branch) {
                // Receives a possibly null Throwable. It completes the owner's job only when the
                // throwable is non-null, then closes the owner's resource.
                case 0: {
                    Throwable th = (Throwable) obj;
                    ErrorNotifier errorNotifier = (ErrorNotifier) this.owner;
                    // A null throwable means no error, so the job is left as it is; it is only
                    // completed here with an ErrorEvent wrapping the failure.
                    if (th != null) {
                        errorNotifier.job.complete(new ErrorEvent(th));
                    }
                    // The != test compares references. The resource's value is fetched and closed
                    // only when its state is some object other than
                    // ProfileInstallerAdapter.STARTUP_INSTANCE, and this runs whether or not a
                    // throwable arrived.
                    if (errorNotifier.resource.state != ProfileInstallerAdapter.STARTUP_INSTANCE) {
                        ((Closeable) errorNotifier.resource.getValue()).close();
                    }
                    return Unit.INSTANCE;
                }
                // Parses a stored JSON string into InstallationInfo and returns null instead of
                // throwing when the text is malformed or lacks any of the three keys.
                case 1: {
                    String str2 = (String) obj;
                    // Calling getClass() on the argument is a null check: a null string throws
                    // NullPointerException here, before parsing, and that exception is not turned
                    // into a null result.
                    str2.getClass();
                    Storage storage = ((InstallationSource) this.owner).storage;
                    Object parsed;
                    // Any Throwable from parsing, such as a missing installationId or a
                    // non-numeric versionCode, is caught and kept as a ResultFailure, so only this
                    // block's errors are turned into a null result.
                    try {
                        JSONObject jSONObject = new JSONObject(str2);
                        String string = jSONObject.getString("installationId");
                        string.getClass();
                        long j = jSONObject.getLong("versionCode");
                        VersionCode versionCode = new VersionCode(j);
                        long j2 = jSONObject.getLong("installationDate");
                        parsed = new InstallationInfo(string, versionCode, j2);
                    } catch (Throwable th2) {
                        parsed = new ResultFailure(th2);
                    }
                    // A failure becomes null and a success is cast back. For example, the text
                    // with installationId "a", versionCode 3 and installationDate 5 yields
                    // InstallationInfo("a", VersionCode(3), 5), while the empty object {} yields
                    // null.
                    return (InstallationInfo) (parsed instanceof ResultFailure ? null : parsed);
                }
                // Renders one of three screen states by hiding two of loadingView, errorView and
                // contentView and showing the third. Each view is null-checked because the
                // fragment's view references may not be set.
                case 2: {
                    ErrorStateFragment errorStateFragment = (ErrorStateFragment) this.owner;
                    ErrorType errorType = (ErrorType) obj;
                    errorType.getClass();
                    // Visibility values are the platform constants, 0 for VISIBLE and 8 for GONE.
                    // LoadingState leaves only contentView visible, ErrorRetryState only
                    // loadingView, and StatusError only errorView. Any other ErrorType changes
                    // nothing.
                    if (errorType instanceof LoadingState) {
                        View view3 = errorStateFragment.loadingView;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                        View view4 = errorStateFragment.errorView;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                        View view5 = errorStateFragment.contentView;
                        if (view5 != null) {
                            view5.setVisibility(View.VISIBLE);
                        }
                    } else if (errorType instanceof ErrorRetryState) {
                        View view6 = errorStateFragment.contentView;
                        if (view6 != null) {
                            view6.setVisibility(View.GONE);
                        }
                        View view7 = errorStateFragment.errorView;
                        if (view7 != null) {
                            view7.setVisibility(View.GONE);
                        }
                        View view8 = errorStateFragment.loadingView;
                        if (view8 != null) {
                            view8.setVisibility(View.VISIBLE);
                        }
                    } else if (errorType instanceof StatusError) {
                        View view9 = errorStateFragment.contentView;
                        if (view9 != null) {
                            view9.setVisibility(View.GONE);
                        }
                        View view10 = errorStateFragment.loadingView;
                        if (view10 != null) {
                            view10.setVisibility(View.GONE);
                        }
                        View view11 = errorStateFragment.errorView;
                        if (view11 != null) {
                            view11.setVisibility(View.VISIBLE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Fills the purchase screen from a ready state: logo, product image, title,
                // subtitle and the optional user block.
                case 3: {
                    PurchaseWithSbpFragment purchaseWithSbpFragment = (PurchaseWithSbpFragment) this.owner;
                    SbpPurchaseState sbpPurchaseState = (SbpPurchaseState) obj;
                    sbpPurchaseState.getClass();
                    // Only SbpPurchaseReady is drawn. NoOpCallback and every other state fall
                    // through to the return without touching any view, so the previous content
                    // stays on screen.
                    if (!(sbpPurchaseState instanceof NoOpCallback) && (sbpPurchaseState instanceof SbpPurchaseReady)) {
                        View view12 = purchaseWithSbpFragment.rustoreLogo;
                        if (view12 != null) {
                            // The logo is shown (0) when whiteLabelEnabled is false and hidden (8)
                            // when it is true.
                            view12.setVisibility(!((SbpPurchaseReady) sbpPurchaseState).whiteLabelEnabled ? View.VISIBLE : View.GONE);
                        }
                        SbpPurchaseReady sbpPurchaseReady = (SbpPurchaseReady) sbpPurchaseState;
                        ProductInfo productInfo = sbpPurchaseReady.purchase.productInfo;
                        User user = sbpPurchaseReady.user;
                        ImageView imageView = purchaseWithSbpFragment.productImage;
                        if (imageView != null) {
                            // The icon URL is loaded with the placeholder drawable and the
                            // bottom-sheet corner radius dimension read from the fragment's
                            // resources, so the fragment must be attached for getResources to
                            // work.
                            ImageLoader.load(imageView, productInfo.getIcon().getValue(), R.drawable.sdk_pay_ic_product_image_placeholder, purchaseWithSbpFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView = purchaseWithSbpFragment.productTitle;
                        if (textView != null) {
                            textView.setText(productInfo.getTitle().getValue());
                        }
                        TextView textView2 = purchaseWithSbpFragment.productSubtitle;
                        if (textView2 != null) {
                            // The subtitle depends on the concrete ProductInfo type.
                            // ProductInfoProduct and SubscriptionInfo each get their own string
                            // resource. Any other type calls StateReporter.report and returns null
                            // at once, which leaves the user block below unrendered.
                            String subtitle;
                            if (productInfo instanceof ProductInfoProduct) {
                                subtitle = purchaseWithSbpFragment.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else {
                                if (!(productInfo instanceof SubscriptionInfo)) {
                                    StateReporter.report();
                                    return null;
                                }
                                subtitle = purchaseWithSbpFragment.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            }
                            textView2.setText(subtitle);
                        }
                        // With a user, the name is always set, but the avatar is loaded only when
                        // avatarUrl is non-null; otherwise the avatar view keeps whatever it
                        // already showed. Without a user the whole userInfo block is hidden.
                        if (user != null) {
                            TextView textView3 = purchaseWithSbpFragment.userName;
                            if (textView3 != null) {
                                textView3.setText(user.name);
                            }
                            Url url = user.avatarUrl;
                            if (url != null) {
                                ImageView imageView2 = purchaseWithSbpFragment.userAvatar;
                                if (imageView2 != null) {
                                    ImageLoader.loadAvatar(imageView2, url.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                                }
                            }
                            View view13 = purchaseWithSbpFragment.userInfo;
                            if (view13 != null) {
                                view13.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View view14 = purchaseWithSbpFragment.userInfo;
                            if (view14 != null) {
                                view14.setVisibility(View.GONE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // The Unit argument is only null-checked. The owner then shows a fixed
                // card-payment error message.
                case 4: {
                    ((Unit) obj).getClass();
                    ((CardPaymentHandler) this.owner).showError("Error occurred during payment by card");
                    return Unit.INSTANCE;
                }
                // Renders the payment result sheet for six result kinds. The two success-like
                // kinds fill the product block directly, and the four failure kinds are delegated
                // to showFailureDetails or showErrorDetails on the host.
                case 5: {
                    // The placeholder drawable id is held in a local so both success branches can
                    // pass it, boxed with Integer.valueOf, to ImageLoader.load.
                    final int i2 = R.drawable.sdk_pay_ic_product_image_placeholder;
                    PaymentResult paymentResult = (PaymentResult) obj;
                    paymentResult.getClass();
                    PaymentResultHost paymentResultHost = (PaymentResultHost) this.owner;
                    // A processing result shows content, hides the footer, retry and cancel
                    // blocks, and shows statusBlock only when showProgress is true. The product
                    // block uses the payment item's own icon and title with the
                    // application-purchase subtitle.
                    if (paymentResult instanceof PaymentProcessing) {
                        PaymentProcessing paymentProcessing = (PaymentProcessing) paymentResult;
                        PaymentItem paymentItem = paymentProcessing.payment.item;
                        View statusBlock = paymentResultHost.statusBlock;
                        if (statusBlock != null) {
                            statusBlock.setVisibility(paymentProcessing.showProgress ? View.VISIBLE : View.GONE);
                        }
                        View contentBlock = paymentResultHost.contentBlock;
                        if (contentBlock != null) {
                            contentBlock.setVisibility(View.VISIBLE);
                        }
                        View footerBlock = paymentResultHost.footerBlock;
                        if (footerBlock != null) {
                            footerBlock.setVisibility(View.GONE);
                        }
                        View retryBlock = paymentResultHost.retryBlock;
                        if (retryBlock != null) {
                            retryBlock.setVisibility(View.GONE);
                        }
                        View cancelBlock = paymentResultHost.cancelBlock;
                        if (cancelBlock != null) {
                            cancelBlock.setVisibility(View.GONE);
                        }
                        ImageView imageView3 = paymentResultHost.productImage;
                        if (imageView3 != null) {
                            ImageLoader.load(imageView3, paymentItem.icon.getValue(), Integer.valueOf(i2), paymentResultHost.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView4 = paymentResultHost.productTitle;
                        if (textView4 != null) {
                            textView4.setText(paymentItem.title.getValue());
                        }
                        TextView textView5 = paymentResultHost.productSubtitle;
                        if (textView5 != null) {
                            textView5.setText(paymentResultHost.getString(R.string.sdk_pay_application_purchase_subtitle));
                        }
                        View continueButton = paymentResultHost.continueButton;
                        if (continueButton != null) {
                            continueButton.setVisibility(View.VISIBLE);
                        }
                        ImageView imageView4 = paymentResultHost.resultIcon;
                        if (imageView4 != null) {
                            imageView4.setImageResource(R.drawable.sdk_pay_illustration_success_result);
                        }
                        TextView textView6 = paymentResultHost.resultMessage;
                        if (textView6 != null) {
                            textView6.setText(R.string.sdk_pay_payment_result_success_message);
                        }
                        // Processing always ends with EmptyResultState, whereas the
                        // product-success branch passes the whiteLabelEnabled flag to the same
                        // method.
                        paymentResultHost.setResultState(EmptyResultState.INSTANCE);
                    } else if (paymentResult instanceof ProductPurchaseSuccess) {
                        ProductPurchaseSuccess productPurchaseSuccess = (ProductPurchaseSuccess) paymentResult;
                        User user2 = productPurchaseSuccess.user;
                        boolean z2 = productPurchaseSuccess.sandboxEnabled;
                        ProductInfo productInfo = productPurchaseSuccess.productPurchase.productInfo;
                        View statusBlock2 = paymentResultHost.statusBlock;
                        if (statusBlock2 != null) {
                            statusBlock2.setVisibility(z2 ? View.VISIBLE : View.GONE);
                        }
                        View contentBlock2 = paymentResultHost.contentBlock;
                        if (contentBlock2 != null) {
                            contentBlock2.setVisibility(!productPurchaseSuccess.userUnauthorized ? View.VISIBLE : View.GONE);
                        }
                        View footerBlock2 = paymentResultHost.footerBlock;
                        if (footerBlock2 != null) {
                            // The footer is visible only when both conditions hold. For example, a
                            // user with sandbox false gives 8 (GONE), and a user with sandbox true
                            // gives 0.
                            footerBlock2.setVisibility((user2 == null || !z2) ? View.GONE : View.VISIBLE);
                        }
                        View retryBlock2 = paymentResultHost.retryBlock;
                        if (retryBlock2 != null) {
                            retryBlock2.setVisibility(View.GONE);
                        }
                        ImageView imageView5 = paymentResultHost.productImage;
                        if (imageView5 != null) {
                            ImageLoader.load(imageView5, productInfo.getIcon().getValue(), Integer.valueOf(i2), paymentResultHost.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView7 = paymentResultHost.productTitle;
                        if (textView7 != null) {
                            textView7.setText(productInfo.getTitle().getValue());
                        }
                        TextView textView8 = paymentResultHost.productSubtitle;
                        if (textView8 != null) {
                            String subtitle;
                            if (productInfo instanceof ProductInfoProduct) {
                                subtitle = paymentResultHost.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else {
                                if (!(productInfo instanceof SubscriptionInfo)) {
                                    StateReporter.report();
                                    // Returning here skips the continue button, result icon,
                                    // message, cancel block and the showSuccessDetails and
                                    // setResultState calls, so an unknown product type leaves the
                                    // success screen half filled.
                                    return null;
                                }
                                subtitle = paymentResultHost.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            }
                            textView8.setText(subtitle);
                        }
                        View continueButton2 = paymentResultHost.continueButton;
                        if (continueButton2 != null) {
                            continueButton2.setVisibility(View.VISIBLE);
                        }
                        ImageView imageView6 = paymentResultHost.resultIcon;
                        if (imageView6 != null) {
                            imageView6.setImageResource(R.drawable.sdk_pay_illustration_success_result);
                        }
                        TextView textView9 = paymentResultHost.resultMessage;
                        if (textView9 != null) {
                            textView9.setText(R.string.sdk_pay_payment_result_success_message);
                        }
                        View cancelBlock2 = paymentResultHost.cancelBlock;
                        if (cancelBlock2 != null) {
                            cancelBlock2.setVisibility(productPurchaseSuccess.bonusesAccrual ? View.VISIBLE : View.GONE);
                        }
                        // showSuccessDetails runs after all the direct view updates, and
                        // setResultState runs last, so anything these host methods change
                        // overrides the values set above.
                        paymentResultHost.showSuccessDetails(user2, false);
                        paymentResultHost.setResultState(productPurchaseSuccess.whiteLabelEnabled);
                    } else if (paymentResult instanceof PaymentFailure) {
                        PaymentFailure paymentFailure = (PaymentFailure) paymentResult;
                        paymentResultHost.showFailureDetails(paymentFailure.error, paymentFailure.purchase.invoiceId, paymentFailure.user, null, false, false);
                    } else if (paymentResult instanceof PaymentRetry) {
                        PaymentRetry paymentRetry = (PaymentRetry) paymentResult;
                        paymentResultHost.showFailureDetails(paymentRetry.error, paymentRetry.purchase.orderId, paymentRetry.user, paymentRetry.retryAction, true, paymentRetry.canRetry);
                    } else if (paymentResult instanceof PaymentCancelled) {
                        PaymentCancelled paymentCancelled = (PaymentCancelled) paymentResult;
                        paymentResultHost.showErrorDetails(paymentCancelled.error, paymentCancelled.user, false, null, false);
                    } else if (paymentResult instanceof PaymentRefund) {
                        PaymentRefund paymentRefund = (PaymentRefund) paymentResult;
                        paymentResultHost.showErrorDetails(paymentRefund.error, paymentRefund.user, paymentRefund.canRetry, paymentRefund.retryAction, true);
                    }
                    // A result type not matched above is ignored without error, and Unit is still
                    // returned.
                    return Unit.INSTANCE;
                }
                // The Unit argument is only null-checked. The owner then shows a fixed
                // mobile-account payment error message.
                case 6: {
                    ((Unit) obj).getClass();
                    ((MobilePaymentHandler) this.owner).showError("Error occurred during payment by mobile phone account");
                    return Unit.INSTANCE;
                }
                // Renders the payment-method picker from a loaded state or shows the loading
                // layout for an empty state. It pushes the method list to the adapter, positions
                // the list on the selected method, and sets button labels and hint views from the
                // selected method's type.
                case 7: {
                    // Starts at 1 and is cleared to 0 below when the selected method is neither
                    // AddCardMethod nor SbpMethod. It then decides, together with the NoopHandler
                    // check, whether the add-card hint is shown.
                    int methodNeedsHint = 1;
                    PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.owner;
                    PaymentMethodsState paymentMethodsState = (PaymentMethodsState) obj;
                    paymentMethodsState.getClass();
                    if (paymentMethodsState instanceof PaymentMethodsLoaded) {
                        PaymentMethodsLoaded paymentMethodsLoaded = (PaymentMethodsLoaded) paymentMethodsState;
                        Observer observer = paymentMethodsLoaded.selectedMethod;
                        View loadingLayout = paymentMethodsFragment.loadingLayout;
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        View contentLayout = paymentMethodsFragment.contentLayout;
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                        ArrayList arrayList = paymentMethodsLoaded.methods;
                        // The new list goes to the adapter's differ. When the adapter has not been
                        // created, the list is not shown, but the index search and labels below
                        // still run.
                        BankAdapter bankAdapter = paymentMethodsFragment.methodsAdapter;
                        if (bankAdapter != null) {
                            ((DiffHelper) bankAdapter.differ).update(arrayList);
                        }
                        // Index of the selected method in the list, or -1 if it is absent
                        int size = arrayList.size();
                        int selectedIndex = 0;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= size) {
                                selectedIndex = -1;
                                break;
                            }
                            Object item = arrayList.get(i3);
                            i3++;
                            if (Objects2.equals(((MethodItem) item).method, observer)) {
                                break;
                            }
                            selectedIndex++;
                        }
                        // A missing selection (-1) is clamped to 0, so the list is positioned at
                        // the first item. For example, methods [X, Y, Z] with Y selected give 1,
                        // and with none of them selected give -1, which becomes 0.
                        int max = Math.max(selectedIndex, 0);
                        RecyclerView recyclerView = paymentMethodsFragment.methodsList;
                        if (recyclerView != null) {
                            recyclerView.h0(max);
                        }
                        // A selected AddCardMethod switches every action button to the add-method
                        // label and shows addCardLabel. Any other selection, including null, uses
                        // the confirm label.
                        boolean isAddCard = observer instanceof AddCardMethod;
                        String string;
                        if (isAddCard) {
                            string = paymentMethodsFragment.getString(R.string.sdk_pay_add_payment_method_button);
                        } else {
                            string = paymentMethodsFragment.getString(R.string.sdk_pay_confirm_payment_method_button);
                        }
                        string.getClass();
                        // All four action buttons receive the same text, so only one needs to be
                        // visible in the layout for the label to show.
                        TextView textView10 = paymentMethodsFragment.actionButton1;
                        if (textView10 != null) {
                            textView10.setText(string);
                        }
                        TextView textView11 = paymentMethodsFragment.actionButton2;
                        if (textView11 != null) {
                            textView11.setText(string);
                        }
                        TextView textView12 = paymentMethodsFragment.actionButton3;
                        if (textView12 != null) {
                            textView12.setText(string);
                        }
                        TextView textView13 = paymentMethodsFragment.actionButton4;
                        if (textView13 != null) {
                            textView13.setText(string);
                        }
                        // Taken together with the expression below, hintAddCard is visible exactly
                        // when the selection is an AddCardMethod, an SbpMethod or a NoopHandler,
                        // and hidden for everything else, including null.
                        if (!isAddCard && !(observer instanceof SbpMethod)) {
                            methodNeedsHint = 0;
                        }
                        View view15 = paymentMethodsFragment.hintAddCard;
                        if (view15 != null) {
                            view15.setVisibility(methodNeedsHint == 0 && !(observer instanceof NoopHandler) ? View.GONE : View.VISIBLE);
                        }
                        View view16 = paymentMethodsFragment.hintBankSpecific;
                        if (view16 != null) {
                            // The hints are checked independently, so more than one could be
                            // visible at once if the selection matched several conditions.
                            // hintBankSpecific matches UnavailableMethod.INSTANCE by equality or
                            // any UnavailableMethodItem.
                            view16.setVisibility((Objects2.equals(observer, UnavailableMethod.INSTANCE) || (observer instanceof UnavailableMethodItem)) ? View.VISIBLE : View.GONE);
                        }
                        View view17 = paymentMethodsFragment.hintDisabled;
                        if (view17 != null) {
                            view17.setVisibility(Objects2.equals(observer, EmptyCallback.INSTANCE) ? View.VISIBLE : View.GONE);
                        }
                        View view18 = paymentMethodsFragment.hintSubscription;
                        if (view18 != null) {
                            view18.setVisibility(Objects2.equals(observer, NoOpListener.INSTANCE) ? View.VISIBLE : View.GONE);
                        }
                        View view19 = paymentMethodsFragment.addCardLabel;
                        if (view19 != null) {
                            view19.setVisibility(isAddCard ? View.VISIBLE : View.GONE);
                        }
                        // productImageUrl is loaded into productImage, productName is written into
                        // priceText, and productTitle always gets the fixed subscription-subtitle
                        // string. These views do not depend on the selected method.
                        String str3 = paymentMethodsLoaded.productImageUrl;
                        String str4 = paymentMethodsLoaded.productName;
                        String string2 = paymentMethodsFragment.getString(R.string.sdk_pay_subscription_subtitle);
                        string2.getClass();
                        ImageView imageView7 = paymentMethodsFragment.productImage;
                        if (imageView7 != null) {
                            ImageLoader.load(imageView7, str3, R.drawable.sdk_pay_ic_product_image_placeholder, paymentMethodsFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView14 = paymentMethodsFragment.priceText;
                        if (textView14 != null) {
                            textView14.setText(str4);
                        }
                        TextView textView15 = paymentMethodsFragment.productTitle;
                        if (textView15 != null) {
                            textView15.setText(string2);
                        }
                    } else if (paymentMethodsState instanceof PaymentMethodsEmpty) {
                        View loadingLayout2 = paymentMethodsFragment.loadingLayout;
                        if (loadingLayout2 != null) {
                            loadingLayout2.setVisibility(View.VISIBLE);
                        }
                        View contentLayout2 = paymentMethodsFragment.contentLayout;
                        if (contentLayout2 != null) {
                            contentLayout2.setVisibility(View.GONE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Sends the paySheetCancel analytics event for a possibly null Purchase. Common,
                // purchase and user parameters are merged first, then the optional payment-type,
                // invoice and purchase ids are added.
                case 8: {
                    Purchase purchase2 = (Purchase) obj;
                    AnalyticsHolder analyticsHolder = (AnalyticsHolder) ((PaySheetHolder) this.owner).component.analytics.getValue();
                    ProductType productType;
                    int map;
                    // A null purchase or a null productType gives 0, which means no payment-type
                    // parameter is added; otherwise ProductTypeMapper.map turns the type into the
                    // code used below.
                    if (purchase2 != null && (productType = purchase2.productType) != null) {
                        map = ProductTypeMapper.map(productType);
                    } else {
                        map = 0;
                    }
                    InvoiceId invoiceId;
                    PurchaseId purchaseId;
                    if (purchase2 != null) {
                        invoiceId = purchase2.invoiceId;
                        purchaseId = purchase2.purchaseId;
                    } else {
                        purchaseId = null;
                        invoiceId = null;
                    }
                    analyticsHolder.getClass();
                    MapBuilder params = new MapBuilder();
                    AnalyticsParams analyticsParams = analyticsHolder.params;
                    // The three parameter maps are merged in this order, so if two of them share a
                    // key the later one wins. The explicit put calls that follow override all
                    // three.
                    params.putAll(analyticsParams.commonParams());
                    params.putAll(analyticsParams.purchaseParams());
                    params.putAll(analyticsParams.userParams());
                    if (map != 0) {
                        params.put("rustore_payment", PaymentTypeNames.of(map));
                    }
                    // Both the wrapper and its string value must be non-null for an id to be sent;
                    // a missing id is simply left out of the event rather than sent as null.
                    if (invoiceId != null) {
                        String invoiceValue = invoiceId.getValue();
                        if (invoiceValue != null) {
                            params.put("invoiceId", invoiceValue);
                        }
                    }
                    if (purchaseId != null) {
                        String purchaseValue = purchaseId.getValue();
                        if (purchaseValue != null) {
                            params.put("purchaseId", purchaseValue);
                        }
                    }
                    MapBuilder builtParams = params.build();
                    analyticsHolder.analytics.track("paySheetCancel", builtParams);
                    return Unit.INSTANCE;
                }
                // Turns a response body's "body" object into a frozen list with one StringEntry
                // per key, in the order the JSONObject iterator gives. Every value is read with
                // getString.
                case 9: {
                    NetworkRequestResult networkRequestResult = (NetworkRequestResult) obj;
                    networkRequestResult.getClass();
                    FileSync fileSync = ((PurchaseFlowFactory) this.owner).productsSource;
                    String str5 = networkRequestResult.responseBody;
                    fileSync.getClass();
                    ResultList list = ListFactory.newList();
                    // A response without a "body" object throws a JSONException, which reaches the
                    // outer catch and is rethrown unchanged.
                    JSONObject jSONObject2 = new JSONObject(str5).getJSONObject("body");
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String str6 = keys.next();
                        str6.getClass();
                        String string3 = jSONObject2.getString(str6);
                        string3.getClass();
                        list.add(new StringEntry(str6, string3));
                    }
                    // The list is frozen before it is returned, so callers receive the finished
                    // collection rather than the builder; an empty body gives an empty list.
                    return ListFactory.freeze(list);
                }
                // Handles an SBP binding result. Depending on the controller's current state it
                // either fails the purchase or posts the result, and then always posts COMPLETED
                // and confirms the purchase id.
                case 10: {
                    SbpBindingResult sbpBindingResult = (SbpBindingResult) obj;
                    sbpBindingResult.getClass();
                    SbpPurchaseController sbpPurchaseController = (SbpPurchaseController) this.owner;
                    SbpPurchaseState sbpPurchaseState2 = (SbpPurchaseState) sbpPurchaseController.stateHolder.state;
                    // A NoOpCallback state is treated as an unsupported purchase type: the
                    // exception is reported through the controller's error handler first and then
                    // passed to fail.
                    if (sbpPurchaseState2 instanceof NoOpCallback) {
                        RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported purchase type during purchase with sbp binding", null, 2, null);
                        ErrorHandlerHolder errorHandlerHolder = sbpPurchaseController.errorHandlerHolder;
                        errorHandlerHolder.getClass();
                        HttpClientFactory.report(errorHandlerHolder.errorHandler, ruStorePaymentCommonException);
                        sbpPurchaseController.fail(ruStorePaymentCommonException);
                    } else if (sbpPurchaseState2 instanceof SbpPurchaseReady) {
                        // Only a ready state forwards the binding's result. For any other state,
                        // only the two steps below run.
                        sbpPurchaseController.purchaseResults.post(sbpBindingResult.result);
                    }
                    ((SbpPurchaseController) this.owner).events.post(PurchaseEvent.COMPLETED);
                    PurchaseRepository purchaseRepository = ((SbpPurchaseController) this.owner).purchaseRepository;
                    PurchaseId purchaseId2 = sbpBindingResult.purchaseId;
                    purchaseRepository.getClass();
                    purchaseRepository.api.confirm(purchaseId2);
                    return Unit.INSTANCE;
                }
                // Parses a single purchase response into a PurchaseResponse made of the top-level
                // purchase fields, a ProductDetails from "product" and PaymentOptions from "meta".
                // Every required key missing from the body throws a JSONException.
                case 11: {
                    NetworkRequestResult networkRequestResult2 = (NetworkRequestResult) obj;
                    networkRequestResult2.getClass();
                    ProfileStore profileStore = (ProfileStore) ((PairHolder) this.owner).second;
                    String str7 = networkRequestResult2.responseBody;
                    profileStore.getClass();
                    JSONObject jSONObject3 = new JSONObject(str7).getJSONObject("body");
                    JSONObject jSONObject4 = jSONObject3.getJSONObject("product");
                    JSONObject jSONObject5 = jSONObject3.getJSONObject("meta");
                    String string4 = jSONObject3.getString("purchaseId");
                    String string5 = jSONObject3.getString("invoiceId");
                    // orderId and developerPayload become null when the key is absent, while
                    // purchaseId, invoiceId, basePrice and the other fields are read with get
                    // methods that throw if the key is missing.
                    String string6 = jSONObject3.has("orderId") ? jSONObject3.getString("orderId") : null;
                    int i4 = jSONObject3.getInt("basePrice");
                    // amount defaults to 0 when it is absent or not numeric, whereas basePrice is
                    // required; a body with basePrice 100 and no amount yields 100 and 0.
                    int optInt = jSONObject3.optInt("amount", 0);
                    String string7 = jSONObject3.getString("amountLabel");
                    String string8 = jSONObject3.getString("purchaseStatus");
                    String string9 = jSONObject3.getString("purchaseTime");
                    String string10 = jSONObject3.getString("productType");
                    String string11 = jSONObject3.getString("purchaseType");
                    String string12 = jSONObject3.has("developerPayload") ? jSONObject3.getString("developerPayload") : null;
                    int i5 = jSONObject3.getInt("quantity");
                    String productId = jSONObject4.getString("id");
                    String productTitle = RequiredJsonReader.readString(productId, jSONObject4, "title");
                    String imageUrl = jSONObject4.getString("imageUrl");
                    imageUrl.getClass();
                    ResultList tariffs;
                    // Tariffs become null both when the key is missing and when it holds JSON
                    // null, and an empty array gives an empty frozen list. Each tariff requires
                    // price, periodType, duration and tariffType.
                    if (jSONObject4.has("subscriptionTariffs") && !jSONObject4.isNull("subscriptionTariffs")) {
                        JSONArray tariffsArray = jSONObject4.getJSONArray("subscriptionTariffs");
                        ResultList tariffList = ListFactory.newList();
                        int tariffCount = tariffsArray.length();
                        for (int t = 0; t < tariffCount; t++) {
                            JSONObject tariffJson = tariffsArray.getJSONObject(t);
                            int price = tariffJson.getInt("price");
                            String periodType = tariffJson.getString("periodType");
                            periodType.getClass();
                            int duration = tariffJson.getInt("duration");
                            String tariffType = tariffJson.getString("tariffType");
                            tariffType.getClass();
                            tariffList.add(new SubscriptionTariff(price, duration, periodType, tariffType));
                        }
                        tariffs = ListFactory.freeze(tariffList);
                    } else {
                        tariffs = null;
                    }
                    ProductDetails productDetails = new ProductDetails(productId, productTitle, imageUrl, tariffs);
                    // sandbox is required, whitelabel defaults to false, and paymentFlow goes
                    // through OptionalJsonReader.
                    boolean z3 = jSONObject5.getBoolean("sandbox");
                    boolean whitelabel = jSONObject5.optBoolean("whitelabel", false);
                    String paymentFlow = OptionalJsonReader.readString(jSONObject5, "paymentFlow");
                    PaymentOptions paymentOptions = new PaymentOptions(z3, whitelabel, paymentFlow);
                    // These null checks run only after everything is parsed, so they apply to
                    // values already read and happen before the constructor receives them.
                    string4.getClass();
                    string5.getClass();
                    string7.getClass();
                    string8.getClass();
                    string9.getClass();
                    string10.getClass();
                    string11.getClass();
                    return new PurchaseResponse(string4, string5, string6, string7, i4, optInt, string8, string9, string10, string11, string12, i5, productDetails, paymentOptions);
                }
                // Filters and republishes the payment-method selection. It publishes any discount,
                // drops one method when a given app is not installed, stores the final list,
                // resets the selection if it is no longer present, and publishes and returns the
                // new SelectionInput.
                case 12: {
                    SelectionComponent selectionComponent = (SelectionComponent) this.owner;
                    SelectionInput selectionInput = (SelectionInput) obj;
                    selectionInput.getClass();
                    Discount discount = selectionInput.discount;
                    // A null discount is not published, so subscribers of discountFlow keep the
                    // previous value.
                    if (discount != null) {
                        DiscountRepository discountRepository = selectionComponent.discountRepository;
                        discountRepository.getClass();
                        ((EventPublisher) discountRepository.store.discountFlow).publish(discount);
                    }
                    ArrayList arrayList2 = selectionInput.methods;
                    ConfigHolder configHolder = selectionComponent.configHolder;
                    PackageName packageName = new PackageName("ru.sberbankmobile");
                    configHolder.getClass();
                    // Looks up the fixed package name through the app checker. The filtering below
                    // runs only when the list contains EmptyCallback.INSTANCE and that app is not
                    // installed.
                    boolean installed = configHolder.appChecker.getApplicationState(packageName).installed;
                    // Without the bank app installed, drop its payment method from the list
                    if (arrayList2.contains(EmptyCallback.INSTANCE) && !installed) {
                        ArrayList arrayList3 = new ArrayList(Collections2.capacityOf(arrayList2));
                        int size = arrayList2.size();
                        boolean removed = false;
                        int index = 0;
                        while (index < size) {
                            Object next = arrayList2.get(index);
                            index++;
                            boolean keep;
                            // Only the first match is dropped. For example, [A, E, B, E] becomes
                            // [A, B, E], and the list is not changed at all when the package is
                            // installed.
                            if (!removed && Objects2.equals(next, EmptyCallback.INSTANCE)) {
                                removed = true;
                                keep = false;
                            } else {
                                keep = true;
                            }
                            if (keep) {
                                arrayList3.add(next);
                            }
                        }
                        arrayList2 = arrayList3;
                    }
                    // The filtered list is written into the shared selectedMethods object before
                    // the selection check, so other readers of that object see the reduced list.
                    SelectedMethods selectedMethods = selectionComponent.selectedMethods;
                    selectedMethods.getClass();
                    selectedMethods.methods = arrayList2;
                    Observer selectedMethod = selectionInput.selectedMethod;
                    // A selected method missing from the filtered list, such as the dropped
                    // EmptyCallback, is replaced by null, so the holder and the listener never
                    // receive a method that cannot be shown.
                    if (!LogUtils.contains(arrayList2, selectedMethod)) {
                        selectedMethod = null;
                    }
                    SelectedMethodHolder selectedMethodHolder = selectionComponent.selectedMethodHolder;
                    selectedMethodHolder.method = selectedMethod;
                    // The holder's field is set before the listener runs, so a listener that reads
                    // the holder sees the new value.
                    selectedMethodHolder.listener.onSelected(selectedMethod);
                    PaymentDetails details = selectionInput.details;
                    // The rebuilt input keeps the original discount and details but carries the
                    // filtered list and the checked selection. It is published and also returned.
                    SelectionInput selectionResult = new SelectionInput(arrayList2, selectedMethod, discount, details);
                    SelectionRepository selectionRepository = selectionComponent.selectionRepository;
                    selectionRepository.getClass();
                    ((EventPublisher) selectionRepository.store.selectionFlow).publish(selectionResult);
                    return selectionResult;
                }
                // Turns an auth response into a single source: HTTP codes 400 and above give a
                // source that produces the mapped error, and anything below gives a source that
                // reads and dispatches the response.
                case 13: {
                    AuthSessionComponent authSessionComponent = (AuthSessionComponent) this.owner;
                    NetworkRequestResult networkRequestResult3 = (NetworkRequestResult) obj;
                    networkRequestResult3.getClass();
                    SingleSource result;
                    // The threshold is inclusive, so 400 itself goes down the error path and 399
                    // down the success path.
                    if (networkRequestResult3.responseCode >= 400) {
                        ErrorMapper errorMapper = new ErrorMapper(authSessionComponent, networkRequestResult3);
                        result = new LazySingle(errorMapper);
                    } else {
                        SessionResponseHandler responseHandler = authSessionComponent.responseHandler;
                        responseHandler.getClass();
                        // The success chain is made of a LazySingle over the response handler's
                        // Supplier, combined with a ResultDispatcher in Observable2 and wrapped in
                        // SubscribeOnSingle with the scheduler from Schedulers.delayed. Nothing
                        // runs until the returned source is subscribed.
                        Supplier supplier = new Supplier(responseHandler, networkRequestResult3, (byte) 11);
                        LazySingle lazySingle = new LazySingle(supplier);
                        ResultDispatcher dispatcher = new ResultDispatcher(responseHandler, networkRequestResult3, (byte) 7);
                        Observable2 observable = new Observable2(lazySingle, dispatcher, (byte) 1);
                        SchedulerProvider provider = Schedulers.DEFAULT_PROVIDER;
                        Scheduler scheduler = Schedulers.delayed();
                        scheduler.getClass();
                        result = new SubscribeOnSingle(observable, scheduler, (byte) 1);
                    }
                    return result;
                }
                // Parses an anonymous session response. On success it returns the
                // AnonymousSession; any parse failure is reported and rethrown as a common payment
                // exception.
                case 14: {
                    NetworkRequestResult networkRequestResult4 = (NetworkRequestResult) obj;
                    networkRequestResult4.getClass();
                    AnonymousSessionParser anonymousSessionParser = (AnonymousSessionParser) ((PairHolder) this.owner).second;
                    String str8 = networkRequestResult4.responseBody;
                    Object parsed;
                    try {
                        JSONObject jSONObject6 = new JSONObject(str8).getJSONObject("body");
                        String string13 = jSONObject6.getString("url");
                        string13.getClass();
                        String string14 = jSONObject6.getString("jwe");
                        string14.getClass();
                        // sandboxEnabled is false when the key is missing or holds JSON null, and
                        // is read strictly with getBoolean otherwise. whitelabel defaults to
                        // false.
                        boolean z4 = (!jSONObject6.has("sandboxEnabled") || jSONObject6.isNull("sandboxEnabled")) ? false : jSONObject6.getBoolean("sandboxEnabled");
                        boolean optBoolean = jSONObject6.optBoolean("whitelabel", false);
                        SessionParams sessionParams = new SessionParams(string13, string14, z4, optBoolean);
                        String localUserId = jSONObject6.getString("localUserId");
                        localUserId.getClass();
                        parsed = new AnonymousSession(sessionParams, localUserId);
                    } catch (Throwable th3) {
                        parsed = new ResultFailure(th3);
                    }
                    // A null failure means the try block completed, so parsed holds the
                    // AnonymousSession and the cast is sound.
                    Throwable failure = Results.exceptionOrNull(parsed);
                    if (failure == null) {
                        return (AnonymousSession) parsed;
                    }
                    // The message combines a fixed prefix with the cause's message, which may be
                    // the text "null". The original throwable is not attached as the cause.
                    String message = "Error deserialization of anonymous session info. ".concat("Message: " + failure.getMessage());
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException2 = new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null);
                    ErrorHandlerHolder errorHandlerHolder2 = anonymousSessionParser.errorHandlerHolder;
                    errorHandlerHolder2.getClass();
                    HttpClientFactory.report(errorHandlerHolder2.errorHandler, ruStorePaymentCommonException2);
                    // The exception is reported through the parser's error handler before it is
                    // thrown, so each failure is reported once here and then reaches the caller
                    // through the outer catch.
                    throw ruStorePaymentCommonException2;
                }
                // Finds the SignatureKey whose id equals the owner string. A linear scan takes the
                // first match, so with duplicate ids the earlier key wins.
                case 15: {
                    List list2 = (List) obj;
                    list2.getClass();
                    String str9 = (String) this.owner;
                    Iterator it3 = list2.iterator();
                    Object found;
                    while (true) {
                        if (!it3.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it3.next();
                        // equals is called on the key's id, so a key with a null id throws
                        // NullPointerException here instead of being skipped.
                        if (((SignatureKey) next).id.equals(str9)) {
                            found = next;
                            break;
                        }
                    }
                    SignatureKey signatureKey2 = (SignatureKey) found;
                    if (signatureKey2 == null) {
                        // An empty list or an unknown id throws IllegalStateException naming the
                        // requested id; a null is never returned.
                        throw new IllegalStateException("Invalid signature. Not found key by id:".concat(str9));
                    }
                    return signatureKey2;
                }
                // Maps a product type string and its status through a factory for that type:
                // CONSUMABLE and NON_CONSUMABLE share ProductStatusMapper, APPLICATION uses
                // ApplicationStatusMapper, and SUBSCRIPTION uses the subscription factory. Any
                // other type is reported and thrown.
                case 16: {
                    ProductTypeResolver productTypeResolver = (ProductTypeResolver) this.owner;
                    ProductTypeData productTypeData = (ProductTypeData) obj;
                    productTypeData.getClass();
                    String str11 = productTypeData.status;
                    String str10 = productTypeData.productType;
                    // The hash-code switch only narrows the candidates; each branch still checks
                    // equals on its literal, so a different string with a colliding hash falls
                    // through to the unknown-type error.
                    int hashCode = str10.hashCode();
                    if (hashCode != -1636482787) {
                        if (hashCode != -587753168) {
                            if (hashCode != 318720611) {
                                // The factory field is only null-checked; the status is mapped by
                                // the static ProductStatusMapper.map, as in the CONSUMABLE branch.
                                if (hashCode == 402682677 && str10.equals("NON_CONSUMABLE")) {
                                    productTypeResolver.consumableFactory.getClass();
                                    return ProductStatusMapper.map(str11);
                                }
                            } else if (str10.equals("CONSUMABLE")) {
                                productTypeResolver.consumableFactory.getClass();
                                return ProductStatusMapper.map(str11);
                            }
                        } else if (str10.equals("APPLICATION")) {
                            productTypeResolver.applicationFactory.getClass();
                            return ApplicationStatusMapper.map(str11);
                        }
                    } else if (str10.equals("SUBSCRIPTION")) {
                        // SUBSCRIPTION is the only type that calls a method on its factory
                        // instance instead of a static mapper.
                        return productTypeResolver.subscriptionFactory.create(str11);
                    }
                    // Matching is exact and case-sensitive, so "consumable" in lower case ends
                    // here.
                    IllegalStateException illegalStateException2 = new IllegalStateException("Unknown product type: ".concat(str10));
                    ErrorHandlerHolder errorHandlerHolder3 = productTypeResolver.errorHandler;
                    errorHandlerHolder3.getClass();
                    HttpClientFactory.report(errorHandlerHolder3.errorHandler, illegalStateException2);
                    throw illegalStateException2;
                }
                // Renders the waiting-for-payment screen from a PaymentWaiting state: logo,
                // product block, progress text and user block. Other states leave the views
                // unchanged.
                case 17: {
                    PaymentResultFragment paymentResultFragment = (PaymentResultFragment) this.owner;
                    PaymentResultState paymentResultState = (PaymentResultState) obj;
                    paymentResultState.getClass();
                    if (paymentResultState instanceof PaymentWaiting) {
                        View view20 = paymentResultFragment.rustoreLogo;
                        if (view20 != null) {
                            view20.setVisibility(!((PaymentWaiting) paymentResultState).whiteLabelEnabled ? View.VISIBLE : View.GONE);
                        }
                        PaymentWaiting paymentWaiting = (PaymentWaiting) paymentResultState;
                        ProductInfo productInfo2 = paymentWaiting.purchase.productInfo;
                        User user3 = paymentWaiting.user;
                        ImageView imageView8 = paymentResultFragment.productImage;
                        if (imageView8 != null) {
                            ImageLoader.load(imageView8, productInfo2.getIcon().getValue(), R.drawable.sdk_pay_ic_product_image_placeholder, paymentResultFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView16 = paymentResultFragment.productTitle;
                        if (textView16 != null) {
                            textView16.setText(productInfo2.getTitle().getValue());
                        }
                        TextView textView17 = paymentResultFragment.productSubtitle;
                        if (textView17 != null) {
                            String subtitle;
                            if (productInfo2 instanceof ProductInfoProduct) {
                                subtitle = paymentResultFragment.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else {
                                if (!(productInfo2 instanceof SubscriptionInfo)) {
                                    StateReporter.report();
                                    return null;
                                }
                                subtitle = paymentResultFragment.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            }
                            textView17.setText(subtitle);
                        }
                        // The progress text is set only after the subtitle step, so when an
                        // unknown product type returns null the text and user block keep their
                        // earlier values.
                        TextView textView18 = paymentResultFragment.paymentProgressText;
                        if (textView18 != null) {
                            textView18.setText(paymentResultFragment.getString(R.string.sdk_pay_waiting_payment_result_text));
                        }
                        if (user3 != null) {
                            TextView textView19 = paymentResultFragment.userName;
                            if (textView19 != null) {
                                textView19.setText(user3.name);
                            }
                            Url url2 = user3.avatarUrl;
                            if (url2 != null) {
                                ImageView imageView9 = paymentResultFragment.userAvatar;
                                if (imageView9 != null) {
                                    ImageLoader.loadAvatar(imageView9, url2.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                                }
                            }
                            View userInfoLayout = paymentResultFragment.userInfoLayout;
                            if (userInfoLayout != null) {
                                userInfoLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View userInfoLayout2 = paymentResultFragment.userInfoLayout;
                            if (userInfoLayout2 != null) {
                                userInfoLayout2.setVisibility(View.GONE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Null-checks the status and returns whatever the order controller's handleStatus
                // gives back.
                case 18: {
                    PurchaseStatus status = (PurchaseStatus) obj;
                    status.getClass();
                    return ((OrderController) this.owner).handleStatus(status);
                }
                // Parses a payment-methods response: the required list of available methods, an
                // optional selected method, an optional discount summary and an optional consent
                // status.
                case 19: {
                    NetworkRequestResult networkRequestResult5 = (NetworkRequestResult) obj;
                    networkRequestResult5.getClass();
                    // The owner's second element is itself a PairHolder: its first element parses
                    // methods and its second parses the discount summary.
                    PairHolder parsers = (PairHolder) ((PairHolder) this.owner).second;
                    String str12 = networkRequestResult5.responseBody;
                    JSONObject jSONObject7 = new JSONObject(str12).getJSONObject("body");
                    JSONObject jSONObject8 = jSONObject7.getJSONObject("paymentMethods");
                    // optJSONObject yields null when "discount" is absent or not an object, and
                    // that null becomes a null PaymentSummary below.
                    JSONObject optJSONObject = jSONObject7.optJSONObject("discount");
                    PaymentMethodsParser paymentMethodsParser = (PaymentMethodsParser) parsers.first;
                    jSONObject8.getClass();
                    paymentMethodsParser.getClass();
                    PaymentMethodParser methodParser = paymentMethodsParser.methodParser;
                    // The available-methods array is required; a missing key or one bad entry
                    // throws, and the whole response then fails.
                    JSONArray methodsArray = jSONObject8.getJSONArray("availablePaymentMethods");
                    ResultList methodList = ListFactory.newList();
                    int methodCount = methodsArray.length();
                    for (int m = 0; m < methodCount; m++) {
                        JSONObject methodJson = methodsArray.getJSONObject(m);
                        methodJson.getClass();
                        methodParser.getClass();
                        methodList.add(PaymentMethodParser.parse(methodJson));
                    }
                    ResultList availableMethods = ListFactory.freeze(methodList);
                    Object selected;
                    // The selected method is optional: a missing key or a parse error becomes null
                    // rather than failing the response.
                    try {
                        JSONObject selectedJson = jSONObject8.getJSONObject("selectedPaymentMethod");
                        selectedJson.getClass();
                        methodParser.getClass();
                        selected = PaymentMethodParser.parse(selectedJson);
                    } catch (Throwable th4) {
                        selected = new ResultFailure(th4);
                    }
                    AvailablePaymentMethod selectedMethod = (AvailablePaymentMethod) (selected instanceof ResultFailure ? null : selected);
                    PaymentMethods paymentMethods = new PaymentMethods(availableMethods, selectedMethod);
                    PaymentSummary paymentSummary = optJSONObject != null ? ((PaymentSummaryParser) parsers.second).parse(optJSONObject) : null;
                    // pspConsentStatus goes through OptionalJsonReader, unlike the required
                    // paymentMethods object.
                    String consentStatus = OptionalJsonReader.readString(jSONObject7, "pspConsentStatus");
                    return new PaymentSummaryResult(paymentMethods, paymentSummary, consentStatus);
                }
                // Renders the receipt e-mail screen for three states. EmailError shows the input
                // with any validation message, EmailSubmitting hides the keyboard and shows
                // progress, and EmailLoading shows the error content and buttons.
                case 20: {
                    ReceiptSendingFragment receiptSendingFragment = (ReceiptSendingFragment) this.owner;
                    EmailInputState emailInputState = (EmailInputState) obj;
                    emailInputState.getClass();
                    if (emailInputState instanceof EmailError) {
                        EmailError emailError = (EmailError) emailInputState;
                        EditText editText = receiptSendingFragment.emailInput;
                        if (editText != null) {
                            AppUserEmail email = emailError.email;
                            // A null email clears the field, because setText receives null.
                            editText.setText(email != null ? email.getValue() : null);
                        }
                        ValidationError validationError = emailError.error;
                        // A null validation error still refills the field and runs the layout
                        // switch below, but sets no helper text, stroke colour or focus.
                        if (validationError != null) {
                            int messageRes;
                            // EMPTY and INVALID each map to a message resource. Any other error
                            // calls StateReporter.report and returns null before the visibility
                            // changes below.
                            if (validationError.equals(ValidationErrors.EMPTY)) {
                                messageRes = R.string.sdk_pay_empty_field_text;
                            } else {
                                if (!validationError.equals(FormatErrors.INVALID)) {
                                    StateReporter.report();
                                    return null;
                                }
                                messageRes = R.string.sdk_pay_wrong_email_text;
                            }
                            TextInputLayout textInputLayout = receiptSendingFragment.emailLayout;
                            if (textInputLayout != null) {
                                textInputLayout.setHelperText(receiptSendingFragment.getString(messageRes));
                            }
                            // The stroke colour comes from the theme attribute, with the light
                            // negative colour as the fallback resource, and is then resolved
                            // against the fragment's context.
                            int resolveAttrResId = ThemeResources.resolveAttrResId(receiptSendingFragment.getContext(), R.attr.sdk_pay_stroke_negative, R.color.sdk_pay_stroke_negative_light);
                            TextInputLayout textInputLayout2 = receiptSendingFragment.emailLayout;
                            if (textInputLayout2 != null) {
                                textInputLayout2.setBoxStrokeColor(receiptSendingFragment.getContext().getColor(resolveAttrResId));
                            }
                            EditText editText2 = receiptSendingFragment.emailInput;
                            CharSequence text;
                            int length;
                            // Puts the cursor after the text. For example, an input holding seven
                            // characters gets setSelection(7), and a missing view or text gives 0.
                            if (editText2 != null && (text = editText2.getText()) != null) {
                                length = text.length();
                            } else {
                                length = 0;
                            }
                            EditText editText3 = receiptSendingFragment.emailInput;
                            if (editText3 != null) {
                                editText3.setSelection(length);
                            }
                            View emailLayout = receiptSendingFragment.emailLayout;
                            if (emailLayout != null) {
                                emailLayout.requestFocus();
                            }
                        }
                        View progressIndicator = receiptSendingFragment.progressIndicator;
                        if (progressIndicator != null) {
                            progressIndicator.setVisibility(View.GONE);
                        }
                        View errorMessageContent = receiptSendingFragment.errorMessageContent;
                        if (errorMessageContent != null) {
                            errorMessageContent.setVisibility(View.GONE);
                        }
                        View errorButtonsContent = receiptSendingFragment.errorButtonsContent;
                        if (errorButtonsContent != null) {
                            errorButtonsContent.setVisibility(View.GONE);
                        }
                        View emailInputContent = receiptSendingFragment.emailInputContent;
                        if (emailInputContent != null) {
                            emailInputContent.setVisibility(View.VISIBLE);
                        }
                        View emailLayout2 = receiptSendingFragment.emailLayout;
                        if (emailLayout2 != null) {
                            emailLayout2.setVisibility(View.VISIBLE);
                        }
                        View sendButton = receiptSendingFragment.sendButton;
                        if (sendButton != null) {
                            sendButton.setVisibility(View.VISIBLE);
                        }
                    } else if (emailInputState instanceof EmailSubmitting) {
                        Object systemService = receiptSendingFragment.getContext().getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            EditText editText4 = receiptSendingFragment.emailInput;
                            inputMethodManager.hideSoftInputFromWindow(editText4 != null ? editText4.getWindowToken() : null, 0);
                        }
                        View emailLayout3 = receiptSendingFragment.emailLayout;
                        if (emailLayout3 != null) {
                            emailLayout3.setVisibility(View.GONE);
                        }
                        View sendButton2 = receiptSendingFragment.sendButton;
                        if (sendButton2 != null) {
                            sendButton2.setVisibility(View.GONE);
                        }
                        View errorMessageContent2 = receiptSendingFragment.errorMessageContent;
                        if (errorMessageContent2 != null) {
                            errorMessageContent2.setVisibility(View.GONE);
                        }
                        View errorButtonsContent2 = receiptSendingFragment.errorButtonsContent;
                        if (errorButtonsContent2 != null) {
                            errorButtonsContent2.setVisibility(View.GONE);
                        }
                        View emailInputContent2 = receiptSendingFragment.emailInputContent;
                        if (emailInputContent2 != null) {
                            emailInputContent2.setVisibility(View.VISIBLE);
                        }
                        View progressIndicator2 = receiptSendingFragment.progressIndicator;
                        if (progressIndicator2 != null) {
                            progressIndicator2.setVisibility(View.VISIBLE);
                        }
                    } else if (emailInputState instanceof EmailLoading) {
                        View emailInputContent3 = receiptSendingFragment.emailInputContent;
                        if (emailInputContent3 != null) {
                            emailInputContent3.setVisibility(View.GONE);
                        }
                        View sendButton3 = receiptSendingFragment.sendButton;
                        if (sendButton3 != null) {
                            sendButton3.setVisibility(View.GONE);
                        }
                        View progressIndicator3 = receiptSendingFragment.progressIndicator;
                        if (progressIndicator3 != null) {
                            progressIndicator3.setVisibility(View.GONE);
                        }
                        View errorMessageContent3 = receiptSendingFragment.errorMessageContent;
                        if (errorMessageContent3 != null) {
                            errorMessageContent3.setVisibility(View.VISIBLE);
                        }
                        View errorButtonsContent3 = receiptSendingFragment.errorButtonsContent;
                        if (errorButtonsContent3 != null) {
                            errorButtonsContent3.setVisibility(View.VISIBLE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Parses the "body" object of a response into a summary with the
                // PaymentSummaryParser taken from the owner's second element.
                case 21: {
                    NetworkRequestResult networkRequestResult6 = (NetworkRequestResult) obj;
                    networkRequestResult6.getClass();
                    PaymentSummaryParser paymentSummaryParser = (PaymentSummaryParser) ((PairHolder) this.owner).second;
                    String str13 = networkRequestResult6.responseBody;
                    paymentSummaryParser.getClass();
                    JSONObject jSONObject9 = new JSONObject(str13).getJSONObject("body");
                    jSONObject9.getClass();
                    return paymentSummaryParser.parse(jSONObject9);
                }
                // Renders the bank list for the LOADING and READY constants and for a loaded list.
                // Other states change nothing.
                case 22: {
                    BankListFragment bankListFragment = (BankListFragment) this.owner;
                    BankListState bankListState = (BankListState) obj;
                    bankListState.getClass();
                    // The constants are matched with equals before the instanceof check, so a
                    // BankListLoaded equal to one of them would be rendered as that constant.
                    if (bankListState.equals(BankStateConstants.LOADING)) {
                        View contentLayout = bankListFragment.contentLayout;
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.GONE);
                        }
                        View emptyStateLayout = bankListFragment.emptyStateLayout;
                        if (emptyStateLayout != null) {
                            emptyStateLayout.setVisibility(View.GONE);
                        }
                        View bankListLayout = bankListFragment.bankListLayout;
                        if (bankListLayout != null) {
                            bankListLayout.setVisibility(View.GONE);
                        }
                        View loadingIndicator = bankListFragment.loadingIndicator;
                        if (loadingIndicator != null) {
                            loadingIndicator.setVisibility(View.VISIBLE);
                        }
                    } else if (bankListState.equals(BankStateConstants.READY)) {
                        View bankListLayout2 = bankListFragment.bankListLayout;
                        if (bankListLayout2 != null) {
                            bankListLayout2.setVisibility(View.GONE);
                        }
                        View loadingIndicator2 = bankListFragment.loadingIndicator;
                        if (loadingIndicator2 != null) {
                            loadingIndicator2.setVisibility(View.GONE);
                        }
                        View contentLayout3 = bankListFragment.contentLayout;
                        if (contentLayout3 != null) {
                            contentLayout3.setVisibility(View.VISIBLE);
                        }
                        View emptyStateLayout2 = bankListFragment.emptyStateLayout;
                        if (emptyStateLayout2 != null) {
                            emptyStateLayout2.setVisibility(View.VISIBLE);
                        }
                    } else if (bankListState instanceof BankListLoaded) {
                        ArrayList arrayList4 = ((BankListLoaded) bankListState).banks;
                        View emptyStateLayout3 = bankListFragment.emptyStateLayout;
                        if (emptyStateLayout3 != null) {
                            emptyStateLayout3.setVisibility(View.GONE);
                        }
                        View loadingIndicator3 = bankListFragment.loadingIndicator;
                        if (loadingIndicator3 != null) {
                            loadingIndicator3.setVisibility(View.GONE);
                        }
                        View contentLayout4 = bankListFragment.contentLayout;
                        if (contentLayout4 != null) {
                            contentLayout4.setVisibility(View.VISIBLE);
                        }
                        RecyclerView recyclerView2 = bankListFragment.bankList;
                        if (recyclerView2 != null) {
                            // Each loaded state installs a new BankAdapter whose handler calls
                            // selectBank on the view model, so the previous adapter is dropped
                            // rather than updated.
                            recyclerView2.setAdapter(new BankAdapter(arrayList4, new PaymentRequestHandler(1, (BankViewModel) bankListFragment.viewModel.getValue(), BankViewModel.class, "selectBank", "selectBank(Lru/rustore/sdk/pay/internal/bank/domain/BankApp;)V", 0, (byte) 14)));
                        }
                        View bankListLayout3 = bankListFragment.bankListLayout;
                        if (bankListLayout3 != null) {
                            bankListLayout3.setVisibility(View.VISIBLE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // After authentication succeeds, sends the payAuthSuccess event and adds a
                // ConfirmationFragment through the API client's fragment controller.
                case 23: {
                    ((Unit) obj).getClass();
                    AuthSuccessHandler authSuccessHandler = (AuthSuccessHandler) this.owner;
                    AuthAnalytics authAnalytics = authSuccessHandler.analytics;
                    MapBuilder params = new MapBuilder();
                    params.putAll(authAnalytics.commonParams.get());
                    // The payment-type parameter is a fixed value here and is put after the common
                    // parameters, so it overrides any value they hold for that key.
                    params.put("rustore_payment", "3");
                    authAnalytics.authStore.track("payAuthSuccess", params.build());
                    ApiClient apiClient = authSuccessHandler.holder.apiClient;
                    apiClient.getClass();
                    ConfirmationFragment confirmationFragment = new ConfirmationFragment();
                    // A null controller means no fragment is added; the event has already been
                    // sent and Unit is still returned.
                    FragmentController fragmentController = apiClient.getFragmentController();
                    if (fragmentController != null) {
                        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentController);
                        transaction.setAnimation(R.anim.sdk_pay_anim_fade_in_move_up);
                        transaction.add(confirmationFragment, ConfirmationFragment.class.getSimpleName());
                        String simpleName = ConfirmationFragment.class.getSimpleName();
                        // The transaction is committed only when it allows the back stack, with
                        // the fragment's simple class name as the stack entry name. Otherwise
                        // Errors.illegalState is called and null is returned.
                        if (transaction.allowAddToBackStack) {
                            transaction.addToBackStack = true;
                            transaction.name = simpleName;
                            transaction.commit(true);
                            return Unit.INSTANCE;
                        }
                        Errors.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                // Renders the SBP binding screen from a Product state with the same logo, product
                // and user steps as the other purchase screens. ProductLoading and other states
                // change nothing.
                case 24: {
                    SbpBindingFragment sbpBindingFragment = (SbpBindingFragment) this.owner;
                    PurchaseState purchaseState = (PurchaseState) obj;
                    purchaseState.getClass();
                    if (!(purchaseState instanceof ProductLoading) && purchaseState instanceof Product) {
                        View view21 = sbpBindingFragment.rustoreLogo;
                        if (view21 != null) {
                            view21.setVisibility(!((Product) purchaseState).whiteLabelEnabled ? View.VISIBLE : View.GONE);
                        }
                        Product product2 = (Product) purchaseState;
                        ProductInfo productInfo3 = product2.purchase.productInfo;
                        User user4 = product2.user;
                        ImageView imageView10 = sbpBindingFragment.productImage;
                        if (imageView10 != null) {
                            ImageLoader.load(imageView10, productInfo3.getIcon().getValue(), R.drawable.sdk_pay_ic_product_image_placeholder, sbpBindingFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView20 = sbpBindingFragment.productTitle;
                        if (textView20 != null) {
                            textView20.setText(productInfo3.getTitle().getValue());
                        }
                        TextView textView21 = sbpBindingFragment.productSubtitle;
                        if (textView21 != null) {
                            String subtitle;
                            if (productInfo3 instanceof ProductInfoProduct) {
                                subtitle = sbpBindingFragment.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else {
                                if (!(productInfo3 instanceof SubscriptionInfo)) {
                                    StateReporter.report();
                                    return null;
                                }
                                subtitle = sbpBindingFragment.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            }
                            textView21.setText(subtitle);
                        }
                        if (user4 != null) {
                            TextView textView22 = sbpBindingFragment.userName;
                            if (textView22 != null) {
                                textView22.setText(user4.name);
                            }
                            Url url3 = user4.avatarUrl;
                            if (url3 != null) {
                                ImageView imageView11 = sbpBindingFragment.userAvatar;
                                if (imageView11 != null) {
                                    ImageLoader.loadAvatar(imageView11, url3.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                                }
                            }
                            View view22 = sbpBindingFragment.userInfo;
                            if (view22 != null) {
                                view22.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View view23 = sbpBindingFragment.userInfo;
                            if (view23 != null) {
                                view23.setVisibility(View.GONE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Renders the purchase screen from a SberPayReady state, with the same steps and
                // the same early null return for an unknown product type.
                case 25: {
                    SbpPurchaseFragment sbpPurchaseFragment = (SbpPurchaseFragment) this.owner;
                    PurchaseInfoState purchaseInfoState = (PurchaseInfoState) obj;
                    purchaseInfoState.getClass();
                    if (!(purchaseInfoState instanceof SberPayLoading) && purchaseInfoState instanceof SberPayReady) {
                        View view24 = sbpPurchaseFragment.rustoreLogo;
                        if (view24 != null) {
                            view24.setVisibility(!((SberPayReady) purchaseInfoState).whiteLabelEnabled ? View.VISIBLE : View.GONE);
                        }
                        SberPayReady sberPayReady2 = (SberPayReady) purchaseInfoState;
                        ProductInfo productInfo4 = sberPayReady2.purchase.productInfo;
                        User user5 = sberPayReady2.user;
                        ImageView imageView12 = sbpPurchaseFragment.productImage;
                        if (imageView12 != null) {
                            ImageLoader.load(imageView12, productInfo4.getIcon().getValue(), R.drawable.sdk_pay_ic_product_image_placeholder, sbpPurchaseFragment.getResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius));
                        }
                        TextView textView23 = sbpPurchaseFragment.productTitle;
                        if (textView23 != null) {
                            textView23.setText(productInfo4.getTitle().getValue());
                        }
                        TextView textView24 = sbpPurchaseFragment.productSubtitle;
                        if (textView24 != null) {
                            String subtitle;
                            if (productInfo4 instanceof ProductInfoProduct) {
                                subtitle = sbpPurchaseFragment.getString(R.string.sdk_pay_product_purchase_subtitle);
                            } else {
                                if (!(productInfo4 instanceof SubscriptionInfo)) {
                                    StateReporter.report();
                                    return null;
                                }
                                subtitle = sbpPurchaseFragment.getString(R.string.sdk_pay_subscription_purchase_subtitle);
                            }
                            textView24.setText(subtitle);
                        }
                        if (user5 != null) {
                            TextView textView25 = sbpPurchaseFragment.userName;
                            if (textView25 != null) {
                                textView25.setText(user5.name);
                            }
                            Url url4 = user5.avatarUrl;
                            if (url4 != null) {
                                ImageView imageView13 = sbpPurchaseFragment.userAvatar;
                                if (imageView13 != null) {
                                    ImageLoader.loadAvatar(imageView13, url4.getValue(), R.drawable.sdk_pay_no_user_avatar, 4);
                                }
                            }
                            View view25 = sbpPurchaseFragment.userInfo;
                            if (view25 != null) {
                                view25.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View view26 = sbpPurchaseFragment.userInfo;
                            if (view26 != null) {
                                view26.setVisibility(View.GONE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Copies the hint text into the title and shows the logo only when hidden is
                // false.
                case 26: {
                    HintState hintState = (HintState) obj;
                    hintState.getClass();
                    SberPayHintFragment sberPayHintFragment = (SberPayHintFragment) this.owner;
                    TextView textView26 = sberPayHintFragment.productTitle;
                    if (textView26 != null) {
                        textView26.setText(hintState.text);
                    }
                    View view27 = sberPayHintFragment.rustoreLogo;
                    if (view27 != null) {
                        view27.setVisibility(!hintState.hidden ? View.VISIBLE : View.GONE);
                    }
                    return Unit.INSTANCE;
                }
                // Builds a location lookup source: a known location starts a LocationRequest for
                // its coordinates, and a null location gives an immediate NO_LOCATION fallback.
                case 27: {
                    Location location = (Location) obj;
                    if (location != null) {
                        LocationSource locationSource = ((LocationComponent) this.owner).locationSource;
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        locationSource.getClass();
                        LocationRequest locationRequest = new LocationRequest(locationSource, latitude, longitude);
                        // The request source is wrapped by Timeouts.withTimeout with the value
                        // 1000, so a slow lookup is cut off by that wrapper rather than waiting
                        // indefinitely.
                        return Timeouts.withTimeout(new LazySingle(locationRequest), 1000L);
                    }
                    return new LazySingle(Fallbacks.NO_LOCATION);
                }
                // Builds a source for the given string key: Strings.combine joins a NO_VALUE
                // fallback with the delayed scheduler, and a ResultDispatcher bound to the
                // FileStore and the key is attached through Observable2.
                case 28: {
                    String str14 = (String) obj;
                    str14.getClass();
                    FileStore fileStore = (FileStore) this.owner;
                    fileStore.getClass();
                    LazySingle fallback = new LazySingle(Fallbacks.NO_VALUE);
                    SchedulerProvider provider = Schedulers.DEFAULT_PROVIDER;
                    Scheduler scheduler = Schedulers.delayed();
                    SubscribeOnSingle combined = Strings.combine(scheduler, fallback, scheduler);
                    ResultDispatcher dispatcher = new ResultDispatcher(fileStore, str14, (byte) 17);
                    return new Observable2(combined, dispatcher, (byte) 1);
                }
                // Parses a "body" array of purchases into a frozen list of PurchaseItem, each with
                // meta flags, an optional subscription period and optional discount details.
                default: {
                    NetworkRequestResult networkRequestResult7 = (NetworkRequestResult) obj;
                    networkRequestResult7.getClass();
                    SubscriptionController subscriptionController = (SubscriptionController) ((PairHolder) this.owner).second;
                    String str15 = networkRequestResult7.responseBody;
                    subscriptionController.getClass();
                    ResultList list3 = ListFactory.newList();
                    JSONArray jSONArray = new JSONObject(str15).getJSONArray("body");
                    int length2 = jSONArray.length();
                    for (int i6 = 0; i6 < length2; i6++) {
                        JSONObject jSONObject10 = jSONArray.getJSONObject(i6);
                        JSONObject jSONObject11 = jSONObject10.getJSONObject("meta");
                        // subscription and discount use optJSONObject, so an absent key or a
                        // non-object value becomes null, while meta is required.
                        JSONObject optJSONObject2 = jSONObject10.optJSONObject("subscription");
                        JSONObject optJSONObject3 = jSONObject10.optJSONObject("discount");
                        String string15 = jSONObject10.getString("purchaseId");
                        String string16 = jSONObject10.getString("productId");
                        String string17 = jSONObject10.getString("invoiceId");
                        // orderId, developerPayload and acknowledgementState go through
                        // OptionalJsonReader; every other purchase field is read with getString or
                        // getInt and throws when missing.
                        String readString = OptionalJsonReader.readString(jSONObject10, "orderId");
                        String string18 = jSONObject10.getString("purchaseType");
                        String string19 = jSONObject10.getString("productType");
                        String string20 = jSONObject10.getString("description");
                        String string21 = jSONObject10.getString("amountLabel");
                        int i7 = jSONObject10.getInt("amount");
                        String string22 = jSONObject10.getString("currency");
                        int i8 = jSONObject10.getInt("quantity");
                        String string23 = jSONObject10.getString("purchaseStatus");
                        String string24 = jSONObject10.getString("purchaseTime");
                        String readString2 = OptionalJsonReader.readString(jSONObject10, "developerPayload");
                        String readString3 = OptionalJsonReader.readString(jSONObject10, "acknowledgementState");
                        SubscriptionPeriod subscriptionPeriod;
                        if (optJSONObject2 != null) {
                            String expirationDate = optJSONObject2.getString("expirationDate");
                            // The period reader is passed the expiration date along with the
                            // subscription object and the key name.
                            String period = RequiredJsonReader.readString(expirationDate, optJSONObject2, "period");
                            subscriptionPeriod = new SubscriptionPeriod(expirationDate, period);
                        } else {
                            subscriptionPeriod = null;
                        }
                        DiscountInfo discountInfo;
                        if (optJSONObject3 != null) {
                            subscriptionController.discountParser.getClass();
                            // A present discount object requires basePrice and a discounts array;
                            // each entry needs type and discountValue, while code is optional. An
                            // empty array gives an empty frozen list.
                            int basePrice = optJSONObject3.getInt("basePrice");
                            JSONArray discountsArray = optJSONObject3.getJSONArray("discounts");
                            discountsArray.getClass();
                            ResultList discountList = ListFactory.newList();
                            int discountCount = discountsArray.length();
                            for (int d = 0; d < discountCount; d++) {
                                JSONObject discountJson = discountsArray.getJSONObject(d);
                                String type = discountJson.getString("type");
                                type.getClass();
                                int discountValue = discountJson.getInt("discountValue");
                                String code = OptionalJsonReader.readString(discountJson, "code");
                                discountList.add(new DiscountItem(type, code, discountValue));
                            }
                            ResultList discounts = ListFactory.freeze(discountList);
                            discountInfo = new DiscountInfo(basePrice, discounts);
                        } else {
                            discountInfo = null;
                        }
                        // sandbox is required in every purchase's meta, so one item lacking it
                        // fails the whole list.
                        boolean z5 = jSONObject11.getBoolean("sandbox");
                        PurchaseMeta purchaseMeta = new PurchaseMeta(z5);
                        string15.getClass();
                        string16.getClass();
                        string17.getClass();
                        string18.getClass();
                        string19.getClass();
                        string20.getClass();
                        string21.getClass();
                        string22.getClass();
                        string23.getClass();
                        string24.getClass();
                        list3.add(new PurchaseItem(string15, string16, string17, readString, string18, string19, string20, string21, i7, string22, i8, string23, string24, readString2, readString3, purchaseMeta, subscriptionPeriod, discountInfo));
                    }
                    // Items keep the order of the JSON array, and an empty array gives an empty
                    // frozen list.
                    return ListFactory.freeze(list3);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. The
            // original throwable, checked or not, reaches the caller with its type and stack trace
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so no ClassCastException occurs at runtime
        // and any Throwable passes through.
        throw (T) thrown;
    }
}
