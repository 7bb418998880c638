/*
 * Keeps a bottom sheet's content below the status bar as the sheet slides. Once the sheet's top
 * rises into the top inset, it pads the top by the overlap and sets the status-bar icon style
 * derived from the sheet's color. Otherwise it removes the padding and restores the style the view
 * had at construction.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WindowInsetsCompat insets;
    public final boolean lightStatusBarAtRest;
    public final boolean lightStatusBarExpanded;

    public BottomSheetInsetsCallback(View view, WindowInsetsCompat windowInsetsCompat) {
        this.insets = windowInsetsCompat;
        // 8192 is the light status bar flag
        boolean z = (view.getSystemUiVisibility() & 8192) != 0;
        // Captured once here, so later changes to the flag made elsewhere are not picked up.
        this.lightStatusBarAtRest = z;
        // The behavior installs its shape drawable as the sheet's background.
        MaterialShapeDrawable materialShapeDrawable = view.getBackground() instanceof MaterialShapeDrawable
                ? (MaterialShapeDrawable) view.getBackground() : null;
        ColorStateList colorStateList;
        if (materialShapeDrawable != null) {
            colorStateList = materialShapeDrawable.getFillColor();
        } else {
            colorStateList = view.getBackgroundTintList();
        }
        // The sheet color comes from the shape drawable's color list, else the background tint,
        // else a plain ColorDrawable color, and is passed to MaterialColors.isColorLight; with none of these, the
        // at-rest value is reused.
        if (colorStateList != null) {
            this.lightStatusBarExpanded = MaterialColors.isColorLight(colorStateList.getDefaultColor());
        } else if (view.getBackground() instanceof ColorDrawable) {
            this.lightStatusBarExpanded = MaterialColors.isColorLight(((ColorDrawable) view.getBackground()).getColor());
        } else {
            this.lightStatusBarExpanded = z;
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        updateInsets(view);
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        updateInsets(view);
    }

    public final void updateInsets(View view) {
        // Example: a top inset of 60 and a sheet top of 20 give 40 px of top padding, which
        // shrinks to 0 once the top reaches 60.
        if (view.getTop() < this.insets.getSystemWindowInsetTop()) {
            boolean z = this.lightStatusBarExpanded;
            int systemUiVisibility = view.getSystemUiVisibility();
            view.setSystemUiVisibility(z ? systemUiVisibility | 8192 : systemUiVisibility & (-8193));
            view.setPadding(view.getPaddingLeft(), this.insets.getSystemWindowInsetTop() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // A sheet sitting at top 0 is left untouched. The mask -8193 clears only the 8192 bit.
        if (view.getTop() != 0) {
            boolean z2 = this.lightStatusBarAtRest;
            int systemUiVisibility2 = view.getSystemUiVisibility();
            view.setSystemUiVisibility(z2 ? systemUiVisibility2 | 8192 : systemUiVisibility2 & (-8193));
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
