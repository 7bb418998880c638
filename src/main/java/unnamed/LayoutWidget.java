/*
 * A widget of the constraint layout solver as ConstraintSolver groups it: its group id on each
 * axis (-1 while it has none) and its six anchors.
 */
package unnamed;

public class LayoutWidget {
    public int horizontalGroupId = -1;
    public int verticalGroupId = -1;
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this);
}
