/*
 * Wraps platform window insets in an InsetsImpl chosen by API level, so callers read system-window
 * edges through one type. toWindowInsetsCompat builds the wrapper and, for an attached view,
 * stores the root view's insets and geometry on that implementation. The accessors then read from
 * the same implementation. e clamps a per-edge subtraction, and CONSUMED is the shared consumed
 * value for the running API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Chosen by the static block: the API 34 constant on 34 and up, the API 30 one on 30 to 33,
     * and the base one below that.
     */
    public static WindowInsetsCompat CONSUMED;
    public final InsetsImpl a;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            CONSUMED = InsetsImplApi34.CONSUMED;
        } else if (i >= 30) {
            CONSUMED = InsetsImplApi30.CONSUMED;
        } else {
            CONSUMED = InsetsImpl.CONSUMED;
        }
    }

    /**
     * Subtracts each amount from its edge and floors the result at zero, so insets (10, 20, 0, 5)
     * minus (4, 30, 0, 0) give (6, 0, 0, 5); a negative amount makes an edge larger.
     */
    public static EdgeInsets e(EdgeInsets edgeInsets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, edgeInsets.left - i);
        int max2 = Math.max(0, edgeInsets.top - i2);
        int max3 = Math.max(0, edgeInsets.right - i3);
        int max4 = Math.max(0, edgeInsets.bottom - i4);
        // nothing was removed, so the original insets can be reused
        if (max == edgeInsets.left && max2 == edgeInsets.top && max3 == edgeInsets.right
                && max4 == edgeInsets.bottom) {
            return edgeInsets;
        }
        return EdgeInsets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // Root data is copied only for a non-null view that is attached; otherwise the bare
        // wrapper is returned, and a null windowInsets has already thrown NullPointerException
        // above.
        if (!(view == null || !view.isAttachedToWindow())) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            WindowInsetsCompat rootInsets = ViewInsetsHelper.getRootWindowInsets(view);
            InsetsImpl insetsImpl = windowInsetsCompat.a;
            insetsImpl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            insetsImpl.copyRootViewBounds(rootView);
            insetsImpl.setRootView(rootView);
            // Runs after the root insets, bounds and root view have all been stored on insetsImpl.
            insetsImpl.applyRootViewData();
            insetsImpl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    public WindowInsetsCompat() {
        this.a = new InsetsImpl(this);
    }

    /**
     * Picks the newest implementation whose minimum API level the device meets, checking from 35
     * downward; below 28 the legacy one is used.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.a = new InsetsImplApi35(this, windowInsets);
        } else if (i >= 34) {
            this.a = new InsetsImplApi34(this, windowInsets);
        } else if (i >= 31) {
            this.a = new InsetsImplApi31(this, windowInsets);
        } else if (i >= 30) {
            this.a = new InsetsImplApi30(this, windowInsets);
        } else if (i >= 29) {
            this.a = new InsetsImplApi29(this, windowInsets);
        } else if (i >= 28) {
            this.a = new InsetsImplApi28(this, windowInsets);
        } else {
            this.a = new InsetsImplLegacy(this, windowInsets);
        }
    }

    /**
     * b, d, c and a return the left, top, right and bottom system-window insets respectively.
     */
    public final int b() {
        return this.a.getSystemWindowInsets().left;
    }

    public final int d() {
        return this.a.getSystemWindowInsets().top;
    }

    public final int c() {
        return this.a.getSystemWindowInsets().right;
    }

    public final int a() {
        return this.a.getSystemWindowInsets().bottom;
    }

    /**
     * Returns the wrapped platform object only when the implementation is a PlatformInsetsImpl,
     * and null otherwise.
     */
    public final WindowInsets f() {
        InsetsImpl insetsImpl = this.a;
        if (insetsImpl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) insetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.a, ((WindowInsetsCompat) obj).a);
    }

    @Override
    public final int hashCode() {
        InsetsImpl insetsImpl = this.a;
        if (insetsImpl == null) {
            return 0;
        }
        return insetsImpl.hashCode();
    }
}
