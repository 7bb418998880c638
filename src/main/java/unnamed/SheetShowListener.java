/*
 * When an ExpandableSheetDialog containing a sdk_pay_root_bottom_sheet view is shown, sizes its
 * bottom sheet from the screen and that view's bottom inset, then passes STATE_EXPANDED to B.
 * Other dialogs, or one without that view, are left untouched.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.app.myfriend.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SheetOwner owner;

    public SheetShowListener(SheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        final ExpandableSheetDialog d = dialog instanceof ExpandableSheetDialog ? (ExpandableSheetDialog) dialog : null;

        if (d == null) return;

        final View view = d.findViewById(R.id.sdk_pay_root_bottom_sheet);
        if (view == null) return;

        final InsetsHolder result = new InsetsHolder();

        view.setOnApplyWindowInsetsListener(new InsetsApplier(result, view));
        view.requestApplyInsets();

        // Whatever the InsetsApplier has written into result by this point.
        int bottomHeight = result.bottomInset;
        final Resources resources = owner.getResources();

        int height = resources.getDisplayMetrics().heightPixels;
        // Ninety percent of the height above the bottom inset: a 2000 pixel screen with a 100
        // pixel inset gives 1710.
        int peekHeight = (int) ((height - bottomHeight) * 0.9);

        // Landscape uses 70 percent of the width, so 2400 gives 1680; portrait uses the full
        // width.
        int width = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                (int) (resources.getDisplayMetrics().widthPixels * 0.7) :
                resources.getDisplayMetrics().widthPixels;

        // Makes sure the behavior exists even if no content was set, so the calls below never see
        // null.
        if (d.behavior == null) d.ensureBottomSheet();
        final BottomSheetBehavior behavior = d.behavior;

        behavior.A(0);
        behavior.z(true);
        behavior.j = width;
        behavior.k = peekHeight;

        behavior.B(BottomSheetBehavior.STATE_EXPANDED);
        behavior.E = true;
    }
}
