/*
 * Corner size provider whose radius scales with the height of the bounding rectangle, with value
 * equality based on the ratio.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
  public final float ratio;

  public RelativeCornerSize(float f) {
    this.ratio = f;
  }

  @Override
  public final float getCornerSize(RectF rect) {
    // Example: a ratio of 0.5 on a rectangle 40 pixels tall gives 20. Width has no effect.
    return rect.height() * this.ratio;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RelativeCornerSize)) {
      return false;
    }
    RelativeCornerSize relativeCornerSize = (RelativeCornerSize) obj;
    // The primitive float values are compared with ==.
    return this.ratio == relativeCornerSize.ratio;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
  }
}
