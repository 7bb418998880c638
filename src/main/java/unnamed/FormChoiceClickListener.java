/*
 * One option of a create-form choice row: it stores the option's id in the row's selection,
 * marks it alone as selected and re-checks the Next button.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.app.myfriend.CreateActivity;

public final class FormChoiceClickListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final int[] selection;
    public final int id;
    public final LinearLayout box;

    public FormChoiceClickListener(CreateActivity activity, int[] selection, int id, LinearLayout box) {
        this.activity = activity;
        this.selection = selection;
        this.id = id;
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        selection[0] = id;
        for (int i = 0; i < box.getChildCount(); i++) {
            View option = box.getChildAt(i);
            option.setSelected(option == view);
        }
        activity.updateNextButton();
    }
}
