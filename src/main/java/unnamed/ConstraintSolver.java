/*
 * Sorts layout widgets into dependency groups, one axis at a time; orientation 0 uses the
 * horizontal group id and the left and right anchors, and 1 uses the vertical ones. resolveGroup
 * picks a group for the widget in this order: the widget's existing group, then the group of a
 * widget it references, then a new group. It records that group's id on the widget and has each
 * anchor on that axis collect its dependents into the same group, so the shared groups list and
 * the group's widget list grow as the walk goes on. isFixedSpec is a separate check on the
 * dimension and mode codes of both axes.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintSolver {
    // Finds or creates the group of the widget for the given orientation and spreads it
    // to every widget that depends on it through its anchors.
    public static DependencyGroup resolveGroup(LayoutWidget widget, int orientation, ArrayList<DependencyGroup> groups, DependencyGroup group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // A guide's own anchor is walked on the other axis code: a guide with orientation 0 walks
        // axis 1, and any other guide walks axis 0.
        int guideOrientation = 1;
        // An id of -1 means the widget has no group on this axis yet. Otherwise a passed-in group
        // with the same id is returned at once, before any anchor is walked again.
        if (groupId != -1) {
            if (group != null && groupId == group.id) {
                return group;
            }
            DependencyGroup found = null;
            int index = 0;
            while (true) {
                if (index < groups.size()) {
                    DependencyGroup candidate = groups.get(index);
                    if (candidate.id == groupId) {
                        // When the caller passed a different group, that group is moved into the
                        // matching one and dropped from the list, so the two groups merge.
                        if (group != null) {
                            group.moveTo(orientation, candidate);
                            groups.remove(group);
                        }
                        found = candidate;
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }
            }
            if (found != null) {
                group = found;
            }
        }
        // No group yet. A ReferencingWidget joins the group of the first referenced widget that
        // has an id on this axis; if that id is not in the list, a new group is made.
        if (group == null) {
            DependencyGroup referencedGroup = null;
            if (widget instanceof ReferencingWidget) {
                ReferencingWidget referencingWidget = (ReferencingWidget) widget;
                int referencedId = -1;
                int widgetIndex = 0;
                while (true) {
                    if (widgetIndex < referencingWidget.referencedCount) {
                        LayoutWidget referenced = referencingWidget.referencedWidgets[widgetIndex];
                        if (orientation == 0) {
                            referencedId = referenced.horizontalGroupId;
                            if (referencedId != -1) {
                                break;
                            }
                        }
                        if (orientation == 1) {
                            referencedId = referenced.verticalGroupId;
                            if (referencedId != -1) {
                                break;
                            }
                        }
                        widgetIndex++;
                    } else {
                        break;
                    }
                }
                // The lookup loop ends with referencedGroup set to null when no group in the list
                // carries referencedId.
                if (referencedId != -1) {
                    int groupIndex = 0;
                    while (true) {
                        if (groupIndex < groups.size()) {
                            referencedGroup = groups.get(groupIndex);
                            if (referencedGroup.id == referencedId) {
                                break;
                            } else {
                                groupIndex++;
                            }
                        } else {
                            referencedGroup = null;
                            break;
                        }
                    }
                }
                group = referencedGroup;
            }
            if (group == null) {
                DependencyGroup created = new DependencyGroup();
                created.widgets = new ArrayList<>();
                created.results = null;
                created.moveToId = -1;
                // Ids come from the static DependencyGroup.count and are never reused. For
                // example, a count of 5 gives the new group id 5 and leaves the count at 6.
                int nextId = DependencyGroup.count;
                DependencyGroup.count = nextId + 1;
                created.id = nextId;
                created.orientation = (byte) orientation;
                group = created;
            }
            groups.add(group);
        }
        ArrayList<LayoutWidget> members = group.widgets;
        // A widget already in the group is not added twice, and its anchors are not walked again.
        if (members.contains(widget)) {
            return group;
        }
        members.add(widget);
        if (widget instanceof GuideWidget) {
            GuideWidget guide = (GuideWidget) widget;
            if (guide.orientation != 0) {
                guideOrientation = 0;
            }
            guide.anchor.collectDependents(guideOrientation, group, groups);
        }
        // The group id is stored on the widget before its anchors are walked, so any later lookup
        // of this widget on this axis finds the group. The center anchor is walked on both axes.
        int id = group.id;
        if (orientation == 0) {
            widget.horizontalGroupId = id;
            widget.leftAnchor.collectDependents(orientation, group, groups);
            widget.rightAnchor.collectDependents(orientation, group, groups);
        } else {
            widget.verticalGroupId = id;
            widget.topAnchor.collectDependents(orientation, group, groups);
            widget.baselineAnchor.collectDependents(orientation, group, groups);
            widget.bottomAnchor.collectDependents(orientation, group, groups);
        }
        widget.centerAnchor.collectDependents(orientation, group, groups);
        return group;
    }

    /**
     * Returns true when either axis has mode 1 or 2, or has mode 4 with a dimension other than 2.
     * For example, horizontal mode 4 with dimension 2 and vertical mode 0 gives false, and
     * horizontal mode 4 with dimension 1 gives true.
     */
    public static boolean isFixedSpec(int horizontalDimension, int verticalDimension, int horizontalMode, int verticalMode) {
        if ((horizontalMode == 1 || horizontalMode == 2 || (horizontalMode == 4 && horizontalDimension != 2)) || (verticalMode == 1 || verticalMode == 2 || (verticalMode == 4 && verticalDimension != 2))) {
            return true;
        }
        return false;
    }
}
