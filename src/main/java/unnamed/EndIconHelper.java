/*
 * Sets up the end icon of a TextInputLayout in one of three ways chosen by a type byte: 0 for
 * clearing text, 1 for an exposed dropdown menu, any other value for a password toggle. Each
 * branch casts the stored delegate to the class that belongs to its type, so a type and delegate
 * that do not match fail with ClassCastException. Every branch attaches a text watcher by removing
 * it first, so calling apply more than once leaves a single watcher. The dropdown branch also
 * builds a pressed-state ripple background when the field takes no key input, and wires touch,
 * focus, dismiss and accessibility handling to the delegate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.app.myfriend.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class EndIconHelper {
    /**
     * 0 selects the clear-text branch, 1 the dropdown branch, and every other value the
     * password-toggle branch.
     */
    public final byte type;
    public final EndIconDelegate delegate;

    public EndIconHelper(EndIconDelegate delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    public final void apply(TextInputLayout inputLayout) {
        byte type = this.type;
        EndIconDelegate delegate = this.delegate;
        switch (type) {
            case 0: {
                EditText editText = inputLayout.getEditText();
                ClearTextEndIconDelegate d = (ClearTextEndIconDelegate) delegate;
                inputLayout.setEndIconVisible(d.e());
                inputLayout.setEndIconCheckable(false);

                // One focus listener instance is shared between the edit text and the delegate's
                // view.
                FocusListener focusListener = d.f;
                editText.setOnFocusChangeListener(focusListener);

                d.c.setOnFocusChangeListener(focusListener);

                FormTextWatcher formTextWatcher = d.e;
                // Removing an absent watcher does nothing, so this pair adds the watcher exactly
                // once however often apply runs.
                editText.removeTextChangedListener(formTextWatcher);
                editText.addTextChangedListener(formTextWatcher);

                break;
            }
            case 1: {
                EditText editText = inputLayout.getEditText();
                // A null edit text also fails this check and gets the same exception.
                if (!(editText instanceof AutoCompleteTextView)) {
                    throw new RuntimeException(
                            "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used."
                    );
                }
                AutoCompleteTextView autoCompleteView = (AutoCompleteTextView) editText;
                DropdownMenuEndIconDelegate d = (DropdownMenuEndIconDelegate) delegate;

                DismissTextWatcher textWatcher = d.e;
                TextInputLayout layout = d.a;

                // In TextInputLayout, mode 2 is the outlined box and mode 1 the filled box; mode 0
                // leaves the dropdown background unchanged.
                int boxBackgroundMode = layout.getBoxBackgroundMode();
                if (boxBackgroundMode == 2) {
                    autoCompleteView.setDropDownBackgroundDrawable(d.n);
                } else if (boxBackgroundMode == 1) {
                    autoCompleteView.setDropDownBackgroundDrawable(d.m);
                }

                // Only a field without a key listener, meaning one the user cannot type into, gets
                // the ripple background; an editable field keeps its own.
                if (autoCompleteView.getKeyListener() == null) {
                    int mode = layout.getBoxBackgroundMode();
                    MaterialShapeDrawable background = layout.getBoxBackground();
                    int colorControlHighlight =
                            ThemeColors.getColor(
                                    autoCompleteView,
                                    R.attr.colorControlHighlight);

                    // The empty state set matches any state, so it must come after the pressed set
                    // because ColorStateList uses the first matching entry.
                    int[][] stateList = {
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    };

                    if (mode == 2) {
                        int boxBackgroundColor = ThemeColors.getColor(
                                autoCompleteView,
                                R.attr.colorSurface);

                        MaterialShapeDrawable materialShapeDrawable =
                                new MaterialShapeDrawable(
                                        background.c.a);

                        // The pressed color is computed from the highlight and surface colors with
                        // a 0.1 factor; the default state gets 0.
                        int[] layers = new int[]{
                                ColorLayers.layer(
                                        colorControlHighlight,
                                        boxBackgroundColor,
                                        0.1f),
                                0
                        };
                        materialShapeDrawable.k(
                                new ColorStateList(stateList, layers)
                        );
                        materialShapeDrawable.setTint(boxBackgroundColor);

                        ColorStateList rippleColor = new ColorStateList(
                                stateList,
                                new int[]{
                                        layers[0],
                                        boxBackgroundColor
                                }
                        );

                        MaterialShapeDrawable whiteLayer =
                                new MaterialShapeDrawable(background.c.a);
                        // -1 is opaque white; as the ripple's mask only its alpha matters, so the
                        // ripple covers the full box shape.
                        whiteLayer.setTint(-1);

                        Drawable rippleDrawable = new RippleDrawable(
                                rippleColor,
                                materialShapeDrawable,
                                whiteLayer);

                        // LayerDrawable draws its layers in order, so the ripple is drawn first
                        // and the original box background on top of it.
                        LayerDrawable layerDrawable =
                                new LayerDrawable(new Drawable[]{
                                        rippleDrawable,
                                        background
                                });

                        WeakHashMap map = ViewCompat.a;
                        autoCompleteView.setBackground(layerDrawable);

                    } else if (mode == 1) {
                        int boxBackgroundColor = layout.getBoxBackgroundColor();

                        int colorLastTwo =
                                ColorLayers.layer(
                                        colorControlHighlight,
                                        boxBackgroundColor,
                                        0.1f);

                        ColorStateList rippleColor = new ColorStateList(
                                stateList,
                                new int[]{
                                        colorLastTwo,
                                        boxBackgroundColor
                                }
                        );

                        // For the filled box, the existing background serves as both the ripple's
                        // content and its mask.
                        Drawable rippleDrawable =
                                new RippleDrawable(
                                        rippleColor,
                                        background,
                                        background);

                        WeakHashMap map = ViewCompat.a;

                        autoCompleteView.setBackground(rippleDrawable);
                    }
                }

                autoCompleteView.setOnTouchListener(new TouchListener(d, autoCompleteView));

                autoCompleteView.setOnFocusChangeListener(d.f);

                autoCompleteView.setOnDismissListener(
                        new DismissListener(d));

                // AutoCompleteTextView applies any threshold at or below zero as 1.
                autoCompleteView.setThreshold(0);

                autoCompleteView.removeTextChangedListener(textWatcher);
                autoCompleteView.addTextChangedListener(textWatcher);

                inputLayout.setEndIconCheckable(true);

                inputLayout.setErrorIconDrawable(null);

                // For a field that takes no key input, the delegate's view is removed from
                // accessibility.
                if (autoCompleteView.getKeyListener() == null) {
                    // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO.
                    int importance = 2;
                    View host = d.c;

                    WeakHashMap map = ViewCompat.a;

                    host.setImportantForAccessibility(importance);
                }

                inputLayout.setTextInputAccessibilityDelegate(d.g);

                inputLayout.setEndIconVisible(true);

                break;
            }
            // Any type other than 0 or 1 arrives here, so the delegate must be a
            // PasswordToggleEndIconDelegate.
            default: {
                EditText editText = inputLayout.getEditText();
                inputLayout.setEndIconVisible(true);
                inputLayout.setEndIconCheckable(true);

                PasswordToggleEndIconDelegate d = (PasswordToggleEndIconDelegate) delegate;
                d.c.setChecked(!d.d());

                DismissTextWatcher textWatcher = d.e;
                editText.removeTextChangedListener(textWatcher);
                editText.addTextChangedListener(textWatcher);
                break;
            }
        }
    }
}
