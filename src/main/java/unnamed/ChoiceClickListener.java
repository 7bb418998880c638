/*
 * One option of a choice row (MainActivity.addChoices): tapping it selects it alone in its row
 * and stores its index in the row's one-element selection array.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final ViewGroup parent;
    public final int[] selected;

    public ChoiceClickListener(int index, ViewGroup parent, int[] selected) {
        this.index = index;
        this.parent = parent;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        selected[0] = index;
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(i == index);
        }
    }
}
