/*
 * Maps axis-neutral layout questions onto either the horizontal or the vertical axis of a
 * LayoutManager, chosen once by the orientation byte. Orientation 0 reads left, right and widths
 * and the manager's n, A(), B() and L(). Every other value reads top, bottom and heights and the
 * manager's o, C(), z() and M(). View measurements add the InsetLayoutParams insets and the
 * margins, so every child view passed in must carry InsetLayoutParams. Both bound queries share
 * one scratch Rect that G fills, so an instance should be used from one thread at a time.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelper
{
    /**
     * Scratch rect reused by both bound queries so no Rect is allocated per call; its contents
     * only hold until the next G call.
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
     * Only 0 or 1 is accepted; any other n goes to Bug.report and yields null. For example,
     * createHelper(lm, 2) returns null, so callers passing an unchecked value must handle a null
     * helper.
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
                    Bug.report("invalid orientation");
                    return null;
                }
            }
        }
        return orientationHelper;
    }
    
    /**
     * Adds the inset and the margin beyond the view's own edge: for orientation 0, right 100,
     * inset right 4 and rightMargin 8 give 112. Throws ClassCastException if the params are not
     * InsetLayoutParams, and NullPointerException if layoutManager is null.
     */
    public final int getDecoratedEnd(final View view) {
        switch (this.orientation) {
            default: {
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getBottom() + ((InsetLayoutParams) view.getLayoutParams()).insets.bottom + layoutParams.bottomMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getRight() + ((InsetLayoutParams) view.getLayoutParams()).insets.right + layoutParams.rightMargin;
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
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                final Rect b = ((InsetLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredHeight() + b.top + b.bottom + layoutParams.topMargin + layoutParams.bottomMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                final Rect b = ((InsetLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredWidth() + b.left + b.right + layoutParams.leftMargin + layoutParams.rightMargin;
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
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                final Rect b = ((InsetLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredWidth() + b.left + b.right + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                final Rect b = ((InsetLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredHeight() + b.top + b.bottom + layoutParams.topMargin + layoutParams.bottomMargin;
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
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getTop() - ((InsetLayoutParams) view.getLayoutParams()).insets.top - layoutParams.topMargin;
            }
            case 0: {
                final ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
                this.layoutManager.getClass();
                return view.getLeft() - ((InsetLayoutParams) view.getLayoutParams()).insets.left - layoutParams.leftMargin;
            }
        }
    }
    
    public final int getTotalSpace() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.o;
            }
            case 0: {
                return this.layoutManager.n;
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
                return this.layoutManager.o - this.layoutManager.z();
            }
            case 0: {
                return this.layoutManager.n - this.layoutManager.B();
            }
        }
    }
    
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.z();
            }
            case 0: {
                return this.layoutManager.B();
            }
        }
    }
    
    /**
     * Reads the fields l or m directly, unlike getStartAfterPadding, which calls B() or z().
     */
    public final int getPaddingStart() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.m;
            }
            case 0: {
                return this.layoutManager.l;
            }
        }
    }
    
    public final int getPaddingEnd() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.C();
            }
            case 0: {
                return this.layoutManager.A();
            }
        }
    }
    
    /**
     * Total space minus both ends: for orientation 0, n = 1080, A() = 16 and B() = 16 give 1048.
     */
    public final int getContentSpace() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.o - this.layoutManager.C() - this.layoutManager.z();
            }
            case 0: {
                return this.layoutManager.n - this.layoutManager.A() - this.layoutManager.B();
            }
        }
    }
    
    /**
     * G writes the view's bounds into the shared tmpRect and the far edge is read at once, so a
     * later reuse of tmpRect cannot change the returned value.
     */
    public final int getDecoratedEndBound(final View view) {
        switch (this.orientation) {
            default: {
                this.layoutManager.G(view, this.tmpRect);
                return this.tmpRect.bottom;
            }
            case 0: {
                this.layoutManager.G(view, this.tmpRect);
                return this.tmpRect.right;
            }
        }
    }
    
    public final int getDecoratedStartBound(final View view) {
        switch (this.orientation) {
            default: {
                this.layoutManager.G(view, this.tmpRect);
                return this.tmpRect.top;
            }
            case 0: {
                this.layoutManager.G(view, this.tmpRect);
                return this.tmpRect.left;
            }
        }
    }
    
    /**
     * The offset is forwarded unchanged, sign included, to L for orientation 0 and to M otherwise.
     */
    public final void offsetChildren(final int n) {
        switch (this.orientation) {
            default: {
                this.layoutManager.M(n);
                return;
            }
            case 0: {
                this.layoutManager.L(n);
                return;
            }
        }
    }
}
