/* The payment SDK's auth store, as PairedDependencies keeps it. */
package unnamed;

public final class AuthStore {
}
