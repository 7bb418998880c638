/* A payment SDK session's identity. */
package unnamed;

public abstract class SessionId {
}
