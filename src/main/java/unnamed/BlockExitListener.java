/*
 * The block screen's exit button: a blocked user leaves the app; after a restore the app starts
 * again from the splash screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.app.myfriend.BlockActivity;
import com.app.myfriend.SplashActivity;

public final class BlockExitListener implements View.OnClickListener {
    public final BlockActivity activity;
    public final boolean isRestore;

    public BlockExitListener(BlockActivity activity, boolean isRestore) {
        this.activity = activity;
        this.isRestore = isRestore;
    }

    @Override
    public final void onClick(View view) {
        if (isRestore) {
            activity.startActivity(new Intent(activity, SplashActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        activity.finishAffinity();
    }
}
