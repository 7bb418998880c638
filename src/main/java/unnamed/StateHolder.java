/*
 * Holds one PreferenceStore reference, fixed at construction.
 */
package unnamed;

public final class StateHolder {

    public final PreferenceStore state;

    public StateHolder(PreferenceStore preferenceStore) {
        this.state = preferenceStore;
    }
}
