/*
 * Holds the shared CLOSED_EMPTY callback, built with that name and code 7.
 */
package unnamed;

public abstract class ClosedStates {
    public static final Callback CLOSED_EMPTY = new Callback("CLOSED_EMPTY", (byte) 7);
}
