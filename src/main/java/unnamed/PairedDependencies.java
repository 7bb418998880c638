/*
 * Pairs a SessionManager with an AuthStore, rejecting null for either through getClass before
 * storing them.
 */
package unnamed;

public final class PairedDependencies {

    public final SessionManager first;
    public final AuthStore second;

    public PairedDependencies(SessionManager sdkSessionManager, AuthStore authStore) {
        sdkSessionManager.getClass();
        authStore.getClass();
        this.first = sdkSessionManager;
        this.second = authStore;
    }
}
