/*
 * Error value wrapping a Status, printed as Error(status=...).
 */
package unnamed;

public final class StatusError implements ErrorType {
    public final Status status;

    public StatusError(Status status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof StatusError) {
                StatusError statusError = (StatusError) object;
                // Compares by reference with ==, so two errors match only when they hold the same
                // Status instance; hashCode needs status to be non-null.
                if (status == statusError.status) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error(status=");
        return stringBuilder.append(this.status).append(')').toString();
    }
}
