/*
 * Builds the matrix that maps a view's coordinates into the coordinates of an enclosing
 * TextInputLayout.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class MatrixUtils {
    public static final ThreadLocal MATRIX_CACHE = new ThreadLocal<>();
    public static final ThreadLocal RECT_CACHE = new ThreadLocal<>();

    public static void accumulateTransform(TextInputLayout textInputLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != textInputLayout) {
            View parentView = (View) parent;
            // Ancestors are applied first, then each parent's scroll, the view's left/top and its
            // own matrix. For a view at 10,20 inside a parent at 5,0 that is scrolled down 3, the
            // point 0,0 maps to 15,17.
            accumulateTransform(textInputLayout, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
