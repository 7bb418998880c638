/*
 * The main screen's buttons: kind 0 the search button (the filter sheet: city and gender; apply
 * saves them and reloads, reset clears them), 1 the rating screen, 2 reset (reload from the
 * start), 3 the main tab (back to the first card).
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.myfriend.MainActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

public final class MainButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MainButtonListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main = activity;
        switch (kind) {
            case 0: {
                Dialog dialog = _app.createSheetDialog(main, R.layout.sheet_filter);
                EditText city = dialog.findViewById(R.id.f_city);
                city.setText(main.getFilter("city"));
                String gender = main.getFilter("gender");
                int[] selected = {gender.isEmpty() ? 0 : Integer.parseInt(gender)};
                main.addChoices(R.array.arr_gender, (LinearLayout) dialog.findViewById(R.id.f_gender), selected);
                dialog.findViewById(R.id.f_apply).setOnClickListener(new ApplyFilters(main, dialog, city, selected));
                dialog.findViewById(R.id.f_reset).setOnClickListener(new ClickDispatcher(main, dialog, (byte) 3));
                dialog.show();
                return;
            }
            case 1:
                _app.openActivity(main, "RatingActivity", null);
                return;
            case 2:
                main.reset();
                return;
            default:
                main.cardsList.scrollToPosition(0);
        }
    }

    /* The filter sheet's apply button: a blank city or gender 0 (any) drops that filter. */
    static final class ApplyFilters implements View.OnClickListener {
        final MainActivity main;
        final Dialog dialog;
        final EditText city;
        final int[] gender;

        ApplyFilters(MainActivity main, Dialog dialog, EditText city, int[] gender) {
            this.main = main;
            this.dialog = dialog;
            this.city = city;
            this.gender = gender;
        }

        @Override
        public void onClick(View view) {
            main.filters.remove("city");
            main.filters.remove("gender");
            main.setFilter(city.getText().toString(), "city");
            if (gender[0] > 0) main.setFilter(String.valueOf(gender[0]), "gender");
            main.saveFilters();
            dialog.dismiss();
            main.reset();
        }
    }
}
