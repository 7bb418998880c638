/*
 * Shows a purchase screen whose view model is created lazily through ViewModelLazy. Once the view
 * exists, the views are looked up and a job is launched over the view model's flow with a
 * PaymentFlowHandler bound to this fragment. That job is kept so onDestroyView can dispose of it,
 * which ties handling of the flow to the view's lifetime.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.myfriend.R;

public final class PurchaseWithSbpFragment extends BaseFragment {
    public ImageView rustoreLogo;
    public ImageView productImage;
    public TextView productTitle;
    public TextView productSubtitle;
    public LinearLayout userInfo;
    public TextView userName;
    public ImageView userAvatar;
    public Job purchaseJob;
    public final Lazy viewModel;

    public PurchaseWithSbpFragment() {
        super(R.layout.sdk_pay_purchase_with_sbp_binding_fragment);
        var factory = new FragmentFactory(this, (byte) 1);
        var supplier = new ViewModelOwnerLambda(this, (byte) 10);
        var store = new ViewModelOwnerLambda(supplier, (byte) 11);
        // Lazy, so the view model is only built at the first getValue, which happens in
        // onViewCreated.
        viewModel = ViewModelLazy.create(this, ReflectionFactory.toKClass(PurchaseWithSbpViewModel.class), store, factory);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException on a null view before any lookup runs.
        view.getClass();
        productImage = (ImageView) view.findViewById(R.id.sdk_pay_product_image);
        productTitle = (TextView) view.findViewById(R.id.sdk_pay_product_title);
        productSubtitle = (TextView) view.findViewById(R.id.sdk_pay_product_subtitle);
        rustoreLogo = (ImageView) view.findViewById(R.id.sdk_pay_rustore_logo);
        // The user name and avatar are searched only inside the user info layout, so when that
        // layout is absent both stay null and readers must allow it.
        var linearLayout =
                (LinearLayout) view.findViewById(R.id.sdk_pay_user_info);
        userInfo = linearLayout;
        userName = linearLayout != null
                ? (TextView) linearLayout.findViewById(R.id.sdk_pay_user_name) :
                null;
        View userInfoView = userInfo;
        userAvatar =
                userInfoView != null ? (ImageView) userInfoView.findViewById(R.id.sdk_pay_user_avatar) : null;
        var flow = ((PurchaseWithSbpViewModel) viewModel.getValue()).flow;
        var scope = LifecycleScope.of(flow);
        // Each call to onViewCreated launches a new job and overwrites the reference to the
        // earlier one.
        purchaseJob = Launcher.launch(scope, null, new PaymentFlowHandler(this, (byte) 3), 3);
    }

    @Override
    public final void onDestroyView() {
        // The null check covers a view destroyed before onViewCreated stored a job.
        isDestroyed = true;
        var job = purchaseJob;
        if (job != null) {
            job.dispose();
        }
    }
}
