/*
 * Update listener of the _voice_wave loop (kind 2): the animated value becomes the rings' phase.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.app.myfriend._voice_wave;

public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final _voice_wave wave;
    public final byte kind;

    public WaveUpdateListener(_voice_wave wave, byte kind) {
        this.wave = wave;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        wave.phase = (Float) animation.getAnimatedValue();
        wave.invalidate();
    }
}
