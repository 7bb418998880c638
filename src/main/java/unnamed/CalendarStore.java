/* A store of the payment SDK, as ModelHolder keeps it. */
package unnamed;

public final class CalendarStore {
}
