/*
 * A guideline widget: its orientation and the one anchor it offers.
 */
package unnamed;

public class GuideWidget extends LayoutWidget {
    public int orientation;
    public final WidgetAnchor anchor = new WidgetAnchor(this);
}
