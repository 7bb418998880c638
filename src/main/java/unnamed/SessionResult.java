/* The result of opening a payment SDK session (SuccessSession). */
package unnamed;

public abstract class SessionResult {
}
