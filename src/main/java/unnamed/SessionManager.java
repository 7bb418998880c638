/* The payment SDK's session manager, as PairedDependencies keeps it. */
package unnamed;

public final class SessionManager {
}
