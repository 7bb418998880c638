/*
 * A city picked from the create form's drop-down: the hint turns to "found" and Next is checked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.app.myfriend.CreateActivity;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateActivity activity;

    public CityItemClickListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.updateCityHint();
        activity.updateNextButton();
    }
}
