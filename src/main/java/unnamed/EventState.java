/* A state of a payment SDK screen's list (ItemList). */
package unnamed;

public abstract class EventState {
}
