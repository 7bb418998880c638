/*
 * The documents screen's buttons: kind 0 back (closes the screen), kind 1 retry (loads again).
 */
package unnamed;

import android.view.View;

import com.app.myfriend.PrivacyActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public final byte kind;

    public PrivacyClickListener(PrivacyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.loadDocument();
        }
    }
}
