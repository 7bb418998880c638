/*
 * Draws three concentric rings in the accent colour, each a faint fill plus a stroke. The rings
 * grow outward from maxRadius and fade as they grow, spaced a third of a cycle apart. Motion comes
 * from changing phase and redrawing, and the animator is cancelled and dropped when the view
 * leaves the window.
 */
package com.app.myfriend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class _voice_wave extends View {

    public static final int defaultMode = 0;

    /**
     * 32 dp in pixels, the radius each ring starts from.
     */
    public final float maxRadius;

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueAnimator animator;
    public float phase = 0f;

    public _voice_wave(Context context, AttributeSet attrs) {
        super(context, attrs);

        int color = context.getColor(R.color.ui_accent);

        float density1 = context.getResources().getDisplayMetrics().density;
        maxRadius = density1 * 32;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density1 * 3);
        strokePaint.setColor(color);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer limit is 44% of the shorter side. If that is smaller than maxRadius, the rings
        // shrink instead of growing.
        float r = Math.min(getWidth(), getHeight()) * 0.44f;

        final int rings = 3;

        for (int i = 0; i < rings; i++) {

            // With phase 0 the rings sit at t1 values 0, 1/3 and 2/3. For any non-negative phase,
            // the modulo keeps t1 below 1.
            final float t1 = ((i / (float) rings) + phase) % 1f;
            final float k = 1f - ((1f - t1) * (1f - t1)); // quadratic ease grows faster near t=0, slows toward t=1

            // At t1 = 0.5, k = 0.75, so the ring lies three quarters of the way from maxRadius to
            // r.
            float radius = maxRadius + (r - maxRadius) * k;

            // Alpha falls linearly from 255 to 0 over the cycle, and the fill uses a sixth of it.
            // At t1 = 0.5 the stroke alpha is 127 and the fill alpha is 21.
            int alpha = (int) (255 * (1f - t1));

            fillPaint.setAlpha(alpha / 6);
            strokePaint.setAlpha(alpha);

            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }

    }

}
