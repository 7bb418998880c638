/*
 * Holds a layout anchor: an adapter position, a pixel coordinate, a direction flag and a valid
 * flag, all measured through orientationHelper, which must be set before either assign method
 * runs. reset restores the unset values, assignCoordinateFromPadding takes the coordinate from one
 * edge of the helper, and assignFromView derives it from a child view's decorated bounds. That
 * derivation adjusts the coordinate when the helper's content space has shrunk since
 * lastTotalSpace was recorded.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public OrientationHelper orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinateFromPadding() {
        boolean z = layoutFromEnd;
        OrientationHelper orientationHelper = this.orientationHelper;
        coordinate = z ? orientationHelper.getRemainingSpace() : orientationHelper.getPaddingEnd();
    }

    public final void assignFromView(View view, int position) {
        OrientationHelper orientationHelper = this.orientationHelper;
        // This is the change in space since the last layout, getContentSpace() minus
        // lastTotalSpace, or 0 when lastTotalSpace is the MIN_VALUE unset marker; 1000 then 800
        // gives -200 and takes the shrink path.
        int lastTotalSpace = Integer.MIN_VALUE == orientationHelper.lastTotalSpace ? 0 : orientationHelper.getContentSpace() - orientationHelper.lastTotalSpace;
        if (lastTotalSpace < 0) {
            this.position = position;
            if (this.layoutFromEnd) {
                // Laying out from the end: with getRemainingSpace() 800, a change of -200 and a
                // decorated end of 900, remainingSpace is 100 and the coordinate becomes 700.
                int remainingSpace = (this.orientationHelper.getRemainingSpace() - lastTotalSpace) - this.orientationHelper.getDecoratedEnd(view);
                this.coordinate = this.orientationHelper.getRemainingSpace() - remainingSpace;
                if (remainingSpace > 0) {
                    int decoratedStart = this.coordinate - this.orientationHelper.getDecoratedMeasurement(view);
                    int paddingEnd = this.orientationHelper.getPaddingEnd();
                    int i = decoratedStart - (Math.min(this.orientationHelper.getDecoratedStart(view) - paddingEnd, 0) + paddingEnd);
                    // If the view's start would land before the start limit, the coordinate moves
                    // forward, but never by more than remainingSpace.
                    if (i < 0) {
                        this.coordinate += Math.min(remainingSpace, -i);
                    }
                }
                return;
            }
            int decoratedStart2 = this.orientationHelper.getDecoratedStart(view);
            int decoratedStart = decoratedStart2 - this.orientationHelper.getPaddingEnd();
            this.coordinate = decoratedStart2;
            // The coordinate is pulled back only when the view starts past getPaddingEnd(), and
            // only if its end would overrun the remaining space; it moves back by at most that
            // gap.
            if (decoratedStart > 0) {
                int decoratedMeasurement = this.orientationHelper.getDecoratedMeasurement(view) + decoratedStart2;
                int i = (this.orientationHelper.getRemainingSpace() - lastTotalSpace) - this.orientationHelper.getDecoratedEnd(view);
                int remainingSpace2 = this.orientationHelper.getRemainingSpace() - Math.min(0, i) - decoratedMeasurement;
                if (remainingSpace2 < 0) {
                    this.coordinate -= Math.min(decoratedStart, -remainingSpace2);
                }
            }
        } else {
            boolean z = this.layoutFromEnd;
            OrientationHelper orientationHelper2 = this.orientationHelper;
            int decoratedStart;
            if (z) {
                int decoratedEnd = orientationHelper2.getDecoratedEnd(view);
                OrientationHelper orientationHelper3 = this.orientationHelper;
                // In this branch the change is zero or positive and is added to the view's
                // decorated end.
                decoratedStart = decoratedEnd + (Integer.MIN_VALUE == orientationHelper3.lastTotalSpace ? 0 : orientationHelper3.getContentSpace() - orientationHelper3.lastTotalSpace);
            } else {
                decoratedStart = orientationHelper2.getDecoratedStart(view);
            }
            this.coordinate = decoratedStart;
            this.position = position;
        }
    }

    public final void reset() {
        this.position = -1;
        // MIN_VALUE and -1 mark the coordinate and the position as unset.
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("AnchorInfo{mPosition=");
        s.append(this.position);
        s.append(", mCoordinate=");
        s.append(this.coordinate);
        s.append(", mLayoutFromEnd=");
        s.append(this.layoutFromEnd);
        s.append(", mValid=");
        return s.append(this.valid).append('}').toString();
    }
}
