/*
 * The create form's shared text watcher (kind 1): after any edit the city hint is recomputed and
 * the Next button is enabled only for a valid step.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.myfriend.CreateActivity;

public final class FormTextWatcher implements TextWatcher {
    public final CreateActivity activity;
    public final byte kind;

    public FormTextWatcher(CreateActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.updateCityHint();
        activity.updateNextButton();
    }
}
