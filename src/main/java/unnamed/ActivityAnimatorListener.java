/*
 * Update listener of DialogsActivity's star colour animation (kind 0): keeps the current colour
 * in accentColor and tints the star with it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;

import com.app.myfriend.DialogsActivity;

public final class ActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DialogsActivity activity;
    public final byte kind;

    public ActivityAnimatorListener(DialogsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        activity.accentColor = (Integer) animation.getAnimatedValue();
        activity.starIcon.setColorFilter(activity.accentColor, PorterDuff.Mode.SRC_IN);
    }
}
