/*
 * Wraps dialog content in a bottom-sheet layout and keeps its BottomSheetBehavior in step with the
 * dialog's cancel settings and window insets. Each setContentView overload goes through
 * wrapInContainer. That method calls ensureBottomSheet to inflate the container once, replaces the
 * sheet's children with the content, and returns the container to pass on as the real content
 * view. The behavior and the sheet views stay null until that first call, so every method that
 * touches them checks for null or calls ensureBottomSheet first. onCreate makes the window full
 * screen, and onAttachedToWindow decides whether the sheet draws under the navigation bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.myfriend.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class ExpandableSheetDialog extends BaseSheetDialog {

    public static final int DEFAULT_THEME = 0;

    public FrameLayout sheetContainer;      // R.layout.design_bottom_sheet_dialog
    public CoordinatorLayout coordinator;   // R.id.coordinator
    public FrameLayout bottomSheet;         // R.id.design_bottom_sheet
    /**
     * Made from bottomSheet by ensureBottomSheet and null before that, which is why onStart and
     * setCancelable check it.
     */
    public BottomSheetBehavior behavior;

    /**
     * Starts false; ensureBottomSheet passes the current value to z when the behavior is made, and
     * setCancelable passes later changes.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;

    /**
     * Read when wrapInContainer and onAttachedToWindow run, so it only takes effect if set before
     * setContentView and before the dialog is attached.
     */
    public boolean edgeToEdge;
    public SheetCallback sheetCallback;
    public BottomSheetInsetsCallback edgeToEdgeCallback;

    public ExpandableSheetDialog(@NonNull final Context context, @StyleRes final int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void cancel() {
        // Builds the sheet and behavior if no content was set yet, so they exist whenever cancel
        // proceeds.
        if (behavior == null) ensureBottomSheet();
        super.cancel();
    }

    public void ensureBottomSheet() {
        // The null check makes inflation happen once; later calls reuse the same views and
        // behavior.
        if (sheetContainer == null) {
            sheetContainer = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
            coordinator = sheetContainer.findViewById(R.id.coordinator);
            bottomSheet = sheetContainer.findViewById(R.id.design_bottom_sheet);
            behavior = BottomSheetBehavior.w(bottomSheet);
            final ArrayList callbacks = behavior.Q;
            // The contains check keeps sheetCallback from being added twice to the list Q.
            if (!callbacks.contains(sheetCallback)) callbacks.add(sheetCallback);
            behavior.z(cancelable);
        }
    }

    public FrameLayout wrapInContainer(@Nullable final View view, final int layoutResourceId, final ViewGroup.LayoutParams layoutParams) {
        ensureBottomSheet();

        final CoordinatorLayout coordinator = sheetContainer.findViewById(R.id.coordinator);
        // A passed view wins; the resource is inflated only when view is null and the id is
        // non-zero, with the coordinator as parent for layout params but not attached to it.
        final View result = (layoutResourceId != 0 && view == null) ? getLayoutInflater().inflate(layoutResourceId, coordinator, false) : view;

        if (edgeToEdge) WindowInsetsSupport.setApplyInsetsListener(
                bottomSheet,
                new DataStoreHandle(this, (byte) 9)
        );

        // Clears earlier content so a second setContentView replaces it instead of stacking.
        bottomSheet.removeAllViews();

        if (layoutParams == null) bottomSheet.addView(result);
        else bottomSheet.addView(result, layoutParams);

        coordinator.findViewById(R.id.touch_outside).setOnClickListener(
                new TouchOutsideClickListener(this, (byte) 2)
        );

        ViewCompat.m(bottomSheet, new InsetsListener(this, (byte) 1));
        bottomSheet.setOnTouchListener(new NoOpTouchListener((byte) 1));

        return sheetContainer;
    }

    /// =========================On==================================

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetBehavior b = behavior;
        // Acts only when the behavior exists and its G field equals STATE_HIDDEN; before any
        // content is set nothing happens.
        if (b != null && b.G == BottomSheetBehavior.STATE_HIDDEN) b.B(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, and the added flag lets the window paint its own bar
            // backgrounds.
            window.setStatusBarColor(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Window window = getWindow();
        if (window != null) {
            // True only with edgeToEdge set and a navigation bar colour that is not fully opaque:
            // alpha 0x80 gives true, alpha 0xFF gives false.
            final boolean drawUnderNav = edgeToEdge && Color.alpha(window.getNavigationBarColor()) < 0xFF;
            final View sheetContainer_ = this.sheetContainer;
            // Either view is still null if no content was set, hence the separate checks.
            if (sheetContainer_ != null) sheetContainer_.setFitsSystemWindows(!drawUnderNav);
            if (this.coordinator != null) this.coordinator.setFitsSystemWindows(!drawUnderNav);
            if (drawUnderNav) window.getDecorView().setSystemUiVisibility(768);
        }
    }

    /// ===========================Set===================================

    @Override public void setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        // Passed on only when the value changes and the behavior already exists; otherwise
        // ensureBottomSheet applies the stored value later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            final BottomSheetBehavior behavior_ = this.behavior;
            if (behavior_ != null) behavior_.z(cancelable);
        }
    }

    @Override public void setCanceledOnTouchOutside(final boolean canceledOnTouchOutside_) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside_);
        // Turning touch-outside on also sets the cancelable field, but without calling
        // super.setCancelable or z.
        if (canceledOnTouchOutside_ && !cancelable) this.cancelable = true;
        this.canceledOnTouchOutside = canceledOnTouchOutside_;
        this.canceledOnTouchOutsideSet = true;
    }

    /// ==========================Override===============================

    @Override public void setContentView(final View view) {
        super.setContentView(wrapInContainer(view, 0, null));
    }

    @Override public void setContentView(final int layoutResId) {
        super.setContentView(wrapInContainer(null, layoutResId, null));
    }

    @Override public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(wrapInContainer(view, 0, params));
    }
}
