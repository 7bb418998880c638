/*
 * Fragment for the receipt e-mail screen. It looks up the input, send, progress, error, retry and
 * cancel views, attaches listeners that refer back to itself, and renders ReceiptSendingViewModel
 * state updates on the main thread. The view model is created lazily and is first read when
 * onViewCreated subscribes. onViewCreated sets up the subscription and the text watcher and
 * onDestroyView undoes them, so each view instance gets exactly one of each.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.myfriend.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ReceiptSendingFragment extends BaseFragment {

    public final Lazy viewModel;

    public LinearLayout emailInputContent;

    public TextInputLayout emailField;

    public CombinedDisposableObserver subscription;

    public TextInputEditText emailInput;

    public Button sendButton;

    public EmailTextWatcher emailWatcher;

    public View progressIndicator;

    public LinearLayout errorMessageContent;

    public LinearLayout errorButtonsContent;

    public Button retryButton;

    public Button cancelButton;

    public ReceiptSendingFragment() {
        super(R.layout.sdk_pay_receipt_sending_fragment);
        FragmentCallback fragmentCallback = new FragmentCallback(this, (byte) 6);
        ResultSupplier resultSupplier = new ResultSupplier(this, (byte) 7);
        // Builds the lazy view model from two ResultSupplier instances, one wrapping the other,
        // plus a FragmentCallback. Nothing is resolved until getValue is called.
        this.viewModel = ViewModelLazy.create(this, ReflectionFactory.classOf(ReceiptSendingViewModel.class), new ResultSupplier(resultSupplier, (byte) 8), fragmentCallback);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException if view is null.
        view.getClass();
        this.emailInputContent = (LinearLayout) view.findViewById(R.id.sdk_pay_email_input_content);
        this.emailField = (TextInputLayout) view.findViewById(R.id.sdk_pay_email_field);
        this.emailInput = (TextInputEditText) view.findViewById(R.id.sdk_pay_email_input);
        this.sendButton = (Button) view.findViewById(R.id.sdk_pay_send_receipt_button);
        this.progressIndicator = view.findViewById(R.id.sdk_pay_receipt_sending_progress_indicator);
        this.errorMessageContent = (LinearLayout) view.findViewById(R.id.sdk_pay_error_message_content);
        this.errorButtonsContent = (LinearLayout) view.findViewById(R.id.sdk_pay_error_buttons_content);
        this.retryButton = (Button) view.findViewById(R.id.sdk_pay_retry_button);
        this.cancelButton = (Button) view.findViewById(R.id.sdk_pay_cancel_button);
        // ThemeResources.resolve returns a color resource id from the theme attribute and the
        // default given. getColor then turns that id into the color the e-mail watcher uses.
        int strokeColorRes = ThemeResources.resolve(requireContext(), R.attr.sdk_pay_stroke_accent, R.color.sdk_pay_stroke_accent_light);
        this.emailWatcher = new EmailTextWatcher(this.emailField, requireContext().getColor(strokeColorRes));
        Button button = this.sendButton;
        if (button != null) {
            // One listener class serves three buttons: it is built with tag 0 for send, 1 for
            // retry and 2 for cancel.
            button.setOnClickListener(new ReceiptButtonListener(this, (byte) 0));
        }
        TextInputEditText textInputEditText = this.emailInput;
        if (textInputEditText != null) {
            textInputEditText.addTextChangedListener(this.emailWatcher);
        }
        TextInputEditText textInputEditText2 = this.emailInput;
        if (textInputEditText2 != null) {
            textInputEditText2.setOnEditorActionListener(new EmailEditorActionListener(this));
        }
        Button button2 = this.retryButton;
        if (button2 != null) {
            button2.setOnClickListener(new ReceiptButtonListener(this, (byte) 1));
        }
        Button button3 = this.cancelButton;
        if (button3 != null) {
            button3.setOnClickListener(new ReceiptButtonListener(this, (byte) 2));
        }
        // observeOn(MainScheduler) makes the handler that touches views run on the main thread.
        // The returned observer is kept so that onDestroyView can dispose it.
        this.subscription = Subscriptions.subscribe(((ReceiptSendingViewModel) this.viewModel.getValue()).state.observeOn(new MainScheduler()), null, new PaymentFlowHandler(this, (byte) 20), 3);
    }

    @Override
    public final void onDestroyView() {
        // Sets calledSuper directly; the base class onDestroyView is not called from here.
        this.calledSuper = true;
        CombinedDisposableObserver combinedDisposableObserver = this.subscription;
        if (combinedDisposableObserver != null) {
            // Disposing stops state events from reaching view fields that belong to the destroyed
            // view.
            combinedDisposableObserver.dispose();
        }
        TextInputEditText textInputEditText = this.emailInput;
        if (textInputEditText != null) {
            // Pairs with the addTextChangedListener call in onViewCreated.
            textInputEditText.removeTextChangedListener(this.emailWatcher);
        }
    }
}
