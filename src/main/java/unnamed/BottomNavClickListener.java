/*
 * Handles a bottom navigation button. tab picks the destination, and index is compared with that
 * destination's number, so pressing the button for the screen already shown does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.app.myfriend.MainActivity;
import com.app.myfriend._app;

public final class BottomNavClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final byte index;
    public final byte tab;

    public BottomNavClickListener(int i, BaseActivity baseActivity, byte b) {
        this.tab = b;
        // Narrowed to a byte, so only small screen numbers survive unchanged.
        this.index = (byte) i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.tab) {
            case 0:
                byte b = this.index;
                BaseActivity baseActivity = this.activity;
                if (b != 0) {
                    Intent intent = new Intent(baseActivity, MainActivity.class);
                    // clear top | single top
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    baseActivity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                if (this.index != 1) {
                    _app.openActivity(this.activity, "DialogsActivity", null);
                    return;
                }
                return;
            case 2:
                if (this.index != 2) {
                    _app.openActivity(this.activity, "EventsActivity", null);
                    return;
                }
                return;
            // Any tab value other than 0 to 2 opens ProfileActivity.
            default:
                if (this.index != 3) {
                    _app.openActivity(this.activity, "ProfileActivity", null);
                    return;
                }
                return;
        }
    }
}
