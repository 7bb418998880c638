/*
 * Outline provider that clips a view to an oval or, for shape 1, to a rectangle with 12 dp
 * corners, always sized to the view's current width and height.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.app.myfriend._app;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    /**
     * 1 selects the rounded rectangle; 0, 2 and any other value all give the same oval.
     */
    public final byte shape;

    public ShapeOutlineProvider(byte shape) {
        super();
        this.shape = shape;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (shape) {
            case 0:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), _app.dpToPx(12.0F));
                return;
            case 2:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            default:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
        }
    }
}
