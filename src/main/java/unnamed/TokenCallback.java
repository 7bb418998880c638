/*
 * Receives the push token that _app.fetchFcmToken ends with: the fresh one, or else the stored one.
 */
package unnamed;

public interface TokenCallback {
    void onToken(String token);
}
