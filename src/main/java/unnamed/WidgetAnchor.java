/*
 * One anchor of a LayoutWidget and the anchors of other widgets that are connected to it.
 * collectDependents puts the owner of each such anchor into the same dependency group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class WidgetAnchor {
    public final LayoutWidget owner;
    public final HashSet<WidgetAnchor> dependents = new HashSet<>();

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    public final void collectDependents(int orientation, DependencyGroup group, ArrayList<DependencyGroup> groups) {
        for (WidgetAnchor anchor : dependents) {
            ConstraintSolver.resolveGroup(anchor.owner, orientation, groups, group);
        }
    }
}
