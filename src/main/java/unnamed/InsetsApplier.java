/*
 * Window-insets listener that passes each dispatch, together with the stored holder and view, to
 * InsetsUtil.dispatchInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import unnamed.ViewParts.InsetsHolder;
import unnamed.ViewParts.InsetsUtil;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsHolder holder;
    public final View view;

    public InsetsApplier(InsetsHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsUtil.dispatchInsets(this.holder, this.view, view, windowInsets);
        // The incoming insets are returned unchanged and not consumed, so the usual dispatch to
        // child views still follows.
        return windowInsets;
    }
}
