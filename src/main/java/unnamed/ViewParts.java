/*
 * Small view helpers that the view-side library copies use: the holder an insets listener writes
 * a view's bottom inset into, and the drop-down item click of DropdownAutoCompleteTextView.
 * Stand-ins written from those callers.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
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

    /**
     * A click on an item of DropdownAutoCompleteTextView's list (kind 1, the only one made): puts
     * the item's text in the field, passes the click on to the field's own item click listener,
     * then closes the list. A click with no position uses the list's selected item.
     */
    public static final class ItemClickListener implements AdapterView.OnItemClickListener {
        public final DropdownAutoCompleteTextView view;

        public ItemClickListener(DropdownAutoCompleteTextView view, byte kind) {
            this.view = view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            ListPopupWindow popup = view.popup;
            view.replaceTextWithItem(position < 0 ? popup.getSelectedItem() : view.getAdapter().getItem(position));
            AdapterView.OnItemClickListener listener = view.getOnItemClickListener();
            if (listener != null) {
                if (itemView == null || position < 0) {
                    itemView = popup.getSelectedView();
                    position = popup.getSelectedItemPosition();
                    id = popup.getSelectedItemId();
                }
                listener.onItemClick(popup.getListView(), itemView, position, id);
            }
            popup.dismiss();
        }
    }
}
