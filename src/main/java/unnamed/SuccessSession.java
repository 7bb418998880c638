/*
 * A result that holds a single session. Equality and hashing use only that session, so two results
 * with equal sessions count as equal.
 */
package unnamed;

public final class SuccessSession extends SessionResult {
    public final SessionId session;

    public SuccessSession(SessionId sessionId) {
        this.session = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessSession)) {
            return false;
        }
        // A null session makes equals, and likewise hashCode, throw NullPointerException.
        return this.session.equals(((SuccessSession) obj).session);
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(session=" + this.session + ")";
    }
}
