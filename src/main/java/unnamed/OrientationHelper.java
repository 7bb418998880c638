/*
 * Maps axis-neutral layout questions onto either the horizontal or the vertical axis of a
 * LayoutManager, chosen once by the orientation byte. Orientation 0 reads left, right and widths
 * and the manager's width, left and right padding and horizontal offset. Every other value reads
 * top, bottom and heights and the manager's height, top and bottom padding and vertical offset.
 * View measurements add the decoration insets and the margins, so every child view passed in must
 * carry RecyclerView.LayoutParams. Both bound queries share one scratch Rect that
 * getTransformedBoundingBox fills, so an instance should be used from one thread at a time.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class OrientationHelper
{
    /**
     * Scratch rect reused by both bound queries so no Rect is allocated per call; its contents
     * only hold until the next getTransformedBoundingBox call.
     */
    public final Rect tmpRect;
    public int lastTotalSpace;
    /**
     * 0 selects the horizontal branch in every method; any other value, including 1, falls to the
     * default vertical branch.
     */
    public final byte orientation;
    public final LayoutManager layoutManager;
    
    public OrientationHelper(final LayoutManager layoutManager, final byte orientation) {
        this.orientation = orientation;
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }
    
    /**
     * Only 0 or 1 is accepted; any other n throws IllegalArgumentException.
     */
    public static OrientationHelper createHelper(final LayoutManager layoutManager, final int n) {
        OrientationHelper orientationHelper = null;
        Label_0045: {
            switch (n) {
                case 0: {
                    orientationHelper = new OrientationHelper(layoutManager, (byte)0);
                    break Label_0045;
                }
                case 1: {
                    orientationHelper = new OrientationHelper(layoutManager, (byte)1);
                    break Label_0045;
                }
                default: {
                    throw new IllegalArgumentException("invalid orientation");
                }
            }
        }
        return orientationHelper;
    }
    
    /**
     * Adds the inset and the margin beyond the view's own edge: for orientation 0, right 100,
     * inset right 4 and rightMargin 8 give 112. Throws ClassCastException if the params are not
     * RecyclerView.LayoutParams, and NullPointerException if layoutManager is null.
     */
    public final int getDecoratedEnd(final View view) {
        switch (this.orientation) {
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getBottom() + this.layoutManager.getBottomDecorationHeight(view) + layoutParams.bottomMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getRight() + this.layoutManager.getRightDecorationWidth(view) + layoutParams.rightMargin;
            }
        }
    }
    
    /**
     * Uses the measured size rather than the laid-out edges, so it is valid after measuring even
     * before layout. For orientation 0, measured width 50, insets 2 and 2 and margins 4 and 4 give
     * 62.
     */
    public final int getDecoratedMeasurement(final View view) {
        switch (this.orientation) {
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        }
    }
    
    /**
     * Same sum as getDecoratedMeasurement but on the cross axis: orientation 0 gives the decorated
     * height, others the decorated width.
     */
    public final int getDecoratedMeasurementInOther(final View view) {
        switch (this.orientation) {
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
    }
    
    /**
     * Subtracts the inset and the margin: left 20, inset 3 and margin 5 give 12. For a view laid
     * out at its measured size, getDecoratedEnd minus this equals getDecoratedMeasurement.
     */
    public final int getDecoratedStart(final View view) {
        switch (this.orientation) {
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getTop() - this.layoutManager.getTopDecorationHeight(view) - layoutParams.topMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getLeft() - this.layoutManager.getLeftDecorationWidth(view) - layoutParams.leftMargin;
            }
        }
    }
    
    public final int getTotalSpace() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight();
            }
            case 0: {
                return this.layoutManager.getWidth();
            }
        }
    }
    
    /**
     * Equals getTotalSpace minus getStartAfterPadding, because each orientation reads the same
     * manager members in both.
     */
    public final int getRemainingSpace() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
            }
            case 0: {
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            }
        }
    }
    
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getPaddingBottom();
            }
            case 0: {
                return this.layoutManager.getPaddingRight();
            }
        }
    }
    
    /**
     * Returns the manager's width or height measure mode, not a padding.
     */
    public final int getPaddingStart() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeightMode();
            }
            case 0: {
                return this.layoutManager.getWidthMode();
            }
        }
    }
    
    public final int getPaddingEnd() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getPaddingTop();
            }
            case 0: {
                return this.layoutManager.getPaddingLeft();
            }
        }
    }
    
    /**
     * Total space minus both ends: for orientation 0, width 1080 and paddings 16 and 16 give 1048.
     */
    public final int getContentSpace() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
            }
            case 0: {
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
            }
        }
    }
    
    /**
     * getTransformedBoundingBox writes the view's bounds into the shared tmpRect and the far edge is read at once, so a
     * later reuse of tmpRect cannot change the returned value.
     */
    public final int getDecoratedEndBound(final View view) {
        switch (this.orientation) {
            default: {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.bottom;
            }
            case 0: {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.right;
            }
        }
    }
    
    public final int getDecoratedStartBound(final View view) {
        switch (this.orientation) {
            default: {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.top;
            }
            case 0: {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.left;
            }
        }
    }
    
    /**
     * The offset is forwarded unchanged, sign included, horizontally for orientation 0 and vertically otherwise.
     */
    public final void offsetChildren(final int n) {
        switch (this.orientation) {
            default: {
                this.layoutManager.offsetChildrenVertical(n);
                return;
            }
            case 0: {
                this.layoutManager.offsetChildrenHorizontal(n);
                return;
            }
        }
    }
}
