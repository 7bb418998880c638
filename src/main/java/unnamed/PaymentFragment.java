/*
 * Shows the payment web page. The fragment finds its web view and progress indicator, collects the
 * view model's state for as long as the view exists, and stores the web view state when the
 * instance is saved. The collection job started in onViewCreated is disposed in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public final class PaymentFragment extends BaseFragment {
  /**
   * Created lazily through FragmentViewModels; the view model is built on the first getValue,
   * which happens in onViewCreated.
   */
  public final LazyValue viewModel =
      FragmentViewModels.create(
          this,
          ClassReferences.kotlinClass(PaymentViewModel.class),
          new DispatchTask(new DispatchTask(this, (byte) 20), (byte) 21),
          null);

  public CombinedDisposableObserver collectJob;

  public WebView webView;

  public View progressIndicator;

  public PaymentFragment() {
    super(com.app.myfriend.R.layout.sdk_pay_purchase_with_new_card_fragment);
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    Bundle bundle2 = new Bundle();
    WebView webView = this.webView;
    if (webView != null) {
      webView.saveState(bundle2);
    }
    // A bundle is stored under "webViewState" every time. It stays empty when there is no web view
    // yet.
    bundle.putBundle("webViewState", bundle2);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    // getClass is used only to throw NullPointerException at once if view is null.
    view.getClass();
    this.webView = view.findViewById(com.app.myfriend.R.id.sdk_pay_payment_web_view);
    this.progressIndicator = view.findViewById(com.app.myfriend.R.id.sdk_pay_progress_indicator);
    // The saved bundle, which Android passes as null on a first creation, goes to ResultDispatcher
    // together with this fragment. The returned job is kept so onDestroyView can stop it.
    this.collectJob =
        Launcher.launch(
            LifecycleScope.of(((PaymentViewModel) viewModel.getValue()).state),
            null,
            new ResultDispatcher(this, bundle, (byte) 9),
            3);
  }

  @Override
  public final void onDestroyView() {
    this.mCalled = true;
    CombinedDisposableObserver combinedDisposableObserver = this.collectJob;
    if (combinedDisposableObserver != null) {
      combinedDisposableObserver.dispose();
    }
  }
}
