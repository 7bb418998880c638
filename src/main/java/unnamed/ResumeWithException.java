/*
 * Single-argument function that fails its PendingOperation with the Throwable it receives and then
 * returns the unit value.
 */
package unnamed;

public final class ResumeWithException extends unnamed.LambdaBase implements unnamed.ResultFunction {
    public final byte kind;
    public final unnamed.PendingOperation continuation;

    public ResumeWithException(unnamed.PendingOperation operation, byte b) {
        super(1);
        this.kind = b;
        this.continuation = operation;
    }

    @Override
    public final Object invoke(Object th) {
        int i = this.kind;
        unnamed.UnitValue unit = unnamed.UnitValue.INSTANCE;
        unnamed.PendingOperation operation = this.continuation;
        // Both kind values take the same path, so kind never changes the outcome; an argument that
        // is not a Throwable fails the cast.
        switch (i) {
            case 0:
                unnamed.PendingOperation.failWith(operation, (Throwable) th);
                return unit;
            default:
                unnamed.PendingOperation.failWith(operation, (Throwable) th);
                return unit;
        }
    }
}
