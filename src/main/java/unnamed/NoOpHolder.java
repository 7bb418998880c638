/*
 * A UiEvent with no members, exposed as one shared INSTANCE.
 */
package unnamed;

public final class NoOpHolder implements UiEvent {

    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
