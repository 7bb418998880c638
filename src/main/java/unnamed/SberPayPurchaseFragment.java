/*
 * Purchase screen fragment that binds product and user views from its layout and renders state
 * collected from a lazily created view model. The constructor wires the view model through owner
 * and factory producers. onViewCreated binds the views and then starts collecting the view model's
 * state into PaymentFlowHandler. onDestroyView disposes that collection.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SberPayPurchaseFragment extends BaseFragment {
    /**
     * Lazy handle. The view model is first created by getValue in onViewCreated.
     */
    public final LazyValue viewModel;
    public CombinedDisposableObserver collectJob;
    public ImageView productImage;
    public TextView productSubtitle;
    public TextView productTitle;
    public ImageView rustoreLogo;
    public ImageView userAvatar;
    public LinearLayout userInfo;
    public TextView userName;

    public SberPayPurchaseFragment() {
        super(com.app.myfriend.R.layout.sdk_pay_purchase_with_sber_pay_fragment);
        FragmentSupplier factoryProducer = new FragmentSupplier(this, (byte) 9);
        ResultSupplier ownerProducer = new ResultSupplier(this, (byte) 18);
        // ownerProducer is wrapped in a second ResultSupplier rather than passed directly.
        this.viewModel = ViewModels.create(this, KotlinClasses.of(SberPayViewModel.class), new ResultSupplier(ownerProducer, (byte) 19), factoryProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.productImage = (ImageView) view.findViewById(com.app.myfriend.R.id.sdk_pay_product_image);
        this.productTitle = (TextView) view.findViewById(com.app.myfriend.R.id.sdk_pay_product_title);
        this.productSubtitle = (TextView) view.findViewById(com.app.myfriend.R.id.sdk_pay_product_subtitle);
        this.rustoreLogo = (ImageView) view.findViewById(com.app.myfriend.R.id.sdk_pay_rustore_logo);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(com.app.myfriend.R.id.sdk_pay_user_info);
        this.userInfo = linearLayout;
        // userName and userAvatar stay null when the layout has no user-info container, so code
        // that renders them must check for null.
        this.userName = linearLayout != null ? (TextView) linearLayout.findViewById(com.app.myfriend.R.id.sdk_pay_user_name) : null;
        LinearLayout linearLayout2 = this.userInfo;
        this.userAvatar = linearLayout2 != null ? (ImageView) linearLayout2.findViewById(com.app.myfriend.R.id.sdk_pay_user_avatar) : null;
        // Collection starts only after every view field is assigned, so the first state the
        // handler receives can use them.
        this.collectJob = Launcher.launch(LifecycleScope.from(((SberPayViewModel) this.viewModel.getValue()).state), null, new PaymentFlowHandler(this, (byte) 25), 3);
    }

    @Override
    public final void onDestroyView() {
        // Sets called directly instead of delegating to the superclass, then stops collection so
        // no state reaches views after they are destroyed.
        this.called = true;
        CombinedDisposableObserver combinedDisposableObserver = this.collectJob;
        if (combinedDisposableObserver != null) {
            combinedDisposableObserver.dispose();
        }
    }
}
