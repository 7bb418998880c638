/*
 * A helper widget (barrier, flow, group) that references other widgets.
 */
package unnamed;

public class ReferencingWidget extends LayoutWidget {
    public LayoutWidget[] referencedWidgets = new LayoutWidget[4];
    public int referencedCount;
}
