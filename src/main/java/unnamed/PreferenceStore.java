/* The payment SDK's preference store, as StateHolder keeps it. */
package unnamed;

public final class PreferenceStore {
}
