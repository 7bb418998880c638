/* A failed outcome (kotlin Result's failure) as the payment SDK's code carries it in place of a value. */
package unnamed;

public final class ErrorNotification {
    public final Throwable exception;

    public ErrorNotification(Throwable exception) {
        this.exception = exception;
    }
}
