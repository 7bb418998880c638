/*
 * Small view helpers that the view-side library copies use: the holder an insets listener writes
 * a view's bottom inset into, and the drop-down item click of DropdownAutoCompleteTextView.
 * Stand-ins written from those callers.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class ViewParts {

    /** Filled in by an InsetsApplier when insets reach its view. */
    public static final class InsetsHolder {
        public int bottomInset;
    }

    public static final class InsetsUtil {
        /** Records in holder the bottom system-bar inset of the insets that reached the view. */
        public static void dispatchInsets(InsetsHolder holder, View view, View target, WindowInsets insets) {
            holder.bottomInset = WindowInsetsCompat.toWindowInsetsCompat(insets, target)
                    .getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        }
    }
}
