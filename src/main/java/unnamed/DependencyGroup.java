/*
 * A group of widgets that depend on each other along one axis. Ids come from the static count.
 * moveTo hands every widget over to another group and records where they went.
 */
package unnamed;

import java.util.ArrayList;

public final class DependencyGroup {
    public static int count;
    public int id;
    public int moveToId = -1;
    public int orientation;
    public Object results;
    public ArrayList<LayoutWidget> widgets = new ArrayList<>();

    public final void moveTo(int orientation, DependencyGroup group) {
        for (LayoutWidget widget : widgets) {
            if (!group.widgets.contains(widget)) {
                group.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroupId = group.id;
            } else {
                widget.verticalGroupId = group.id;
            }
        }
        moveToId = group.id;
    }
}
