/*
 * An auto-complete field that shows its suggestions in its own modal ListPopupWindow anchored to
 * itself, sharing the field's adapter. The constructor reads the MaterialAutoCompleteTextView
 * attributes, may turn key input off, and builds the popup; setAdapter then keeps the popup's
 * adapter in step. getTextInputLayout walks up the parents for an enclosing TextInputLayout, which
 * getHint, onAttachedToWindow and onMeasure each consult. showDropDown chooses between this popup
 * and the inherited dropdown depending on touch exploration.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Adapter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.app.myfriend.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.util.Locale;

import unnamed.ViewParts.ItemClickListener;

public final class DropdownAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public final Rect tempRect = new Rect();
    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;

    public DropdownAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before the superclass sees it, so the
        // overlay's attributes apply to everything this view inflates or reads.
        super(
                MaterialThemeOverlay.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0),
                attributeSet
        );

        Context context2 = this.getContext();
        int[] arr = {};

        int resTheme = R.attr.autoCompleteTextViewStyle;
        int styleDefaultId = R.style.Widget_AppCompat_AutoCompleteTextView;

        // Checks the theme and the text appearance before the attributes are read.
        ThemeEnforcement.obtainStyledAttributes(
                context2,
                attributeSet,
                R.styleable.MaterialAutoCompleteTextView,
                resTheme,
                styleDefaultId,
                arr).recycle();

        // This array stays open through the whole constructor and is recycled only at its end.
        TypedArray styledAttrs = context2.obtainStyledAttributes(
                attributeSet,
                R.styleable.MaterialAutoCompleteTextView,
                R.attr.autoCompleteTextViewStyle,
                R.style.Widget_AppCompat_AutoCompleteTextView);

        // A zero value at index 0 turns key input off.
        if (styledAttrs.hasValue(0) &&
            styledAttrs.getInt(0, 0) == 0) {
            super.setKeyListener(null);
        }

        // The manager may be null; showDropDown treats a null manager as touch exploration being
        // off.
        accessibilityManager =
                (AccessibilityManager) context2.getSystemService("accessibility");

        // This popup is separate from the dropdown AutoCompleteTextView manages itself, and it is
        // the one used under touch exploration.
        popup = new ListPopupWindow(
                context2,
                (AttributeSet) null,
                R.attr.listPopupWindowStyle,
                0);

        // setModal also makes the popup window focusable.
        popup.setModal(true);

        popup.setAnchorView(this);
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the
        // soft keyboard.
        popup.setInputMethodMode(2);

        // The popup takes whatever adapter the field has now; setAdapter replaces it whenever the
        // field's adapter changes.
        ListAdapter adapter = this.getAdapter();
        popup.setAdapter(adapter);

        popup.setOnItemClickListener(new ItemClickListener(this, (byte) 1));

        styledAttrs.recycle();
    }

    /**
     * Returns the nearest TextInputLayout ancestor, or null when no ancestor is one or the view is
     * not attached to a parent.
     */
    public final TextInputLayout getTextInputLayout() {
        TextInputLayout layout;

        for (ViewParent parentView = this.getParent(); parentView != null; parentView = parentView.getParent()) {
            if (parentView instanceof TextInputLayout) {
                layout = (TextInputLayout) parentView;

                return layout;
            }
        }

        layout = null;

        return layout;
    }

    /**
     * The item goes through the adapter filter's string conversion, and passing false to setText
     * stops that text from triggering filtering again.
     */
    public final void replaceTextWithItem(Object itemObj) {
        CharSequence converted = this.convertSelectionToString(itemObj);
        this.setText(converted, false);
    }

    /**
     * When the enclosing layout provides the hint, its hint is returned in place of the field's
     * own, so both report the same text.
     */
    @Override
    public CharSequence getHint() {
        TextInputLayout layout = this.getTextInputLayout();
        CharSequence hint;

        if (layout != null &&
                layout.isProvidingHint()) {
            hint = layout.getHint();
        } else {
            hint = super.getHint();
        }

        return hint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        TextInputLayout layout = this.getTextInputLayout();

        if (layout != null &&
                layout.isProvidingHint() &&
                (super.getHint()) == null) {

            // Locale.ENGLISH keeps the lowercasing independent of the device's locale.
            String mfgLower = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

            if (mfgLower.equals("")) {
                this.setHint("");
            }
        }
    }

    // Widens the field to fit the widest of up to 15 items around the selection, plus the end icon.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; with EXACTLY or UNSPECIFIED the width from
        // super.onMeasure stays unchanged.
        if (mode == Integer.MIN_VALUE) {
            int measuredWidth = this.getMeasuredWidth();
            int maxMeasuredWidth = 0;
            Adapter adapter = this.getAdapter();
            TextInputLayout inputLayout = this.getTextInputLayout();

            if (adapter != null && inputLayout != null) {

                // Mode 0 is UNSPECIFIED, so each item reports its natural width instead of being
                // bounded by the field.
                int itemSpecWidth = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 0);
                int itemSpecHeight = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 0);

                ListPopupWindow listPopupWindow = this.popup;
                // A hidden popup yields -1, which the clamp turns into position 0.
                int selectedItemPosition = Math.max(0,
                        !listPopupWindow.isShowing() ? -1 : listPopupWindow.getSelectedItemPosition());

                // With 40 items and selection 30, end is min(40, 45) = 40 and start is 25; with 8
                // items and selection 0, the window is 0 to 8.
                int endPosition = Math.min(adapter.getCount(), selectedItemPosition + 15);
                int startPosition = Math.max(0, endPosition - 15);

                View itemView = null;
                int viewType = 0;
                int widest = 0;
                for (int i = startPosition; i < endPosition; i++) {
                    int type = adapter.getItemViewType(i);
                    // A convert view is reused only while the view type stays the same, so the
                    // adapter is never handed a view of another type.
                    if (type != viewType) {
                        itemView = null;
                        viewType = type;
                    }

                    itemView = adapter.getView(i, itemView, inputLayout);
                    // Items without layout params get wrap-content params before being measured.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    itemView.measure(itemSpecWidth, itemSpecHeight);

                    widest = Math.max(widest, itemView.getMeasuredWidth());
                }

                Drawable background = listPopupWindow.getBackground();

                if (background != null) {
                    // The popup background's left and right padding are added to the widest item
                    // so the item text still fits inside it.
                    background.getPadding(this.tempRect);
                    widest += this.tempRect.left + this.tempRect.right;
                }

                // The end icon's width is added because it sits inside the field next to the text.
                maxMeasuredWidth = inputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth() + widest;
            }

            // The result is at least the width from super.onMeasure and at most the spec's size:
            // with 300 measured, 420 needed and a 360 limit, the width is 360.
            maxMeasuredWidth = Math.max(measuredWidth, maxMeasuredWidth);
            maxMeasuredWidth = Math.min(maxMeasuredWidth, View.MeasureSpec.getSize(widthMeasureSpec));

            this.setMeasuredDimension(maxMeasuredWidth, this.getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T t) {
        // The popup is updated after super.setAdapter so it receives the adapter the field
        // actually holds.
        super.setAdapter(t);
        ListPopupWindow listPopupWindow = this.popup;
        ListAdapter la = this.getAdapter();

        listPopupWindow.setAdapter(la);
    }

    // With touch exploration on, the popup is shown directly.
    @Override
    public final void showDropDown() {
        AccessibilityManager manager = this.accessibilityManager;
        boolean isTouchExplorationEnabled = manager != null &&
                manager.isTouchExplorationEnabled();

        if (isTouchExplorationEnabled) {
            this.popup.show();
        } else {
            super.showDropDown();
        }
    }
}
