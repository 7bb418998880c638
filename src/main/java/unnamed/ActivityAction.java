/*
 * Runnable that performs one of three actions on a CreateActivity, chosen by the action byte given
 * at construction.
 */
package unnamed;

import android.content.Intent;

import com.app.myfriend.CreateActivity;
import com.app.myfriend.MainActivity;

public final class ActivityAction implements Runnable {
    public final byte action;
    public final CreateActivity activity;

    public ActivityAction(CreateActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    public final void run() {
        byte b = this.action;
        final CreateActivity activity = this.activity;
        // 0 finishes the activity. 1 starts MainActivity with a fixed set of intent flags and then
        // finishes. Any other value calls submit on the activity.
        switch (b) {
            case 0:
                activity.finish();
                return;
            case 1:
                int i = CreateActivity.NO_FLAG;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                int i2 = CreateActivity.NO_FLAG;
                activity.submit();
                return;
        }
    }
}
