package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Corner size that ignores the shape bounds and returns one value, with equality based on that
 * value.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        // Compared with ==, so two separate instances holding NaN are not equal.
        return this.size == ((FixedCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
