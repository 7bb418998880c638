/*
 * Passes a coroutine exception to the ExceptionHandler found in the context, falling back to
 * UncaughtHandler when there is none or when the lookup or handler throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import unnamed.CoroutineParts.ExceptionHandler;
import unnamed.CoroutineParts.ExceptionKeys;
import unnamed.CoroutineParts.UncaughtHandler;
import unnamed.CoroutineParts.WrappedException;

public abstract class CoroutineExceptions {
    public static void handleException(final Chainable context, Throwable exception) {
        if (exception instanceof WrappedException) exception = ((WrappedException) exception).cause;

        try {
            ExceptionHandler handler = (ExceptionHandler) context.adapt(ExceptionKeys.KEY);

            if (handler != null) {
                handler.handle(exception);
                return;
            }
        } catch (Throwable thr) {
            // A different failure becomes the reported exception, with the original attached
            // through ne2.addSuppressed; a rethrow of the same exception is reported unchanged.
            if (exception != thr) {
                RuntimeException ex = new RuntimeException("Exception while trying to handle coroutine exception", thr);
                ExceptionsKt.addSuppressed(ex, exception);
                exception = ex;
            }
            UncaughtHandler.handle(context, exception);
            return;
        }
        UncaughtHandler.handle(context, exception);
    }
}
