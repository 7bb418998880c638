/*
 * Payment failure identified by an int cause code. Equality and hashing use only that code, and
 * toString maps codes 1 to 6 to readable names.
 */
package unnamed;

public final class ValidationError implements PaymentFailure {
    public final int cause;

    public ValidationError(int cause) {
        // Code 0 is rejected: throw null raises a NullPointerException, so no instance ever holds
        // cause 0.
        if (cause == 0) {
            throw null;
        }
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object object) {
        // Same instance is equal. Otherwise it is equal only to another ValidationError with the
        // same cause.
        if (this != object) {
            if (object instanceof ValidationError) {
                ValidationError other = (ValidationError) object;
                if (cause == other.cause) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends only on cause, so instances that are equal also hash alike.
        return Integer.hashCode(cause);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValidationError(cause=");
        String name;
        switch (cause) {
            case 1:
                name = "CPG_FORM";
                break;
            case 2:
                name = "NUMBER";
                break;
            case 3:
                name = "DATE";
                break;
            case 4:
                name = "CVV";
                break;
            case 5:
                name = "CARDHOLDER";
                break;
            case 6:
                name = "SERVER";
                break;
            // Codes outside 1 to 6 print the literal text null. For example, cause 7 gives
            // ValidationError(cause=null).
            default:
                name = "null";
                break;
        }
        return builder.append(name).append(')').toString();
    }
}
