/*
 * Wraps a CalendarStore, rejecting null through getClass's NullPointerException.
 */
package unnamed;

public final class ModelHolder {
    public final CalendarStore model;

    public ModelHolder(CalendarStore model) {
        model.getClass();
        this.model = model;
    }
}
