/*
 * Single-argument function that fails its continuation with the Throwable it receives and then
 * returns the unit value.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeWithException extends Lambda implements Function1 {
    public final byte kind;
    public final CancellableContinuation continuation;

    public ResumeWithException(CancellableContinuation operation, byte b) {
        super(1);
        this.kind = b;
        this.continuation = operation;
    }

    @Override
    public final Object invoke(Object th) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CancellableContinuation operation = this.continuation;
        // Both kind values take the same path, so kind never changes the outcome; an argument that
        // is not a Throwable fails the cast.
        switch (i) {
            case 0:
                operation.resumeWith(ResultKt.createFailure((Throwable) th));
                return unit;
            default:
                operation.resumeWith(ResultKt.createFailure((Throwable) th));
                return unit;
        }
    }
}
