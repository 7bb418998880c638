/*
 * Runs a two-argument callback with the given context installed as the thread context, passing it
 * the caller's continuation wrapped with the chainable, and returns the callback's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import unnamed.CoroutineParts.ScopedContinuation;
import unnamed.CoroutineParts.ThreadContextKt;

public abstract class ContextUtilsKt {
    public static final Object withContextScope(Chainable chainable, Object value, Object context, Function2 callback, Continuation continuation) {
        Object contextState = ThreadContextKt.updateThreadContext(chainable, context);
        Object result;
        try {
            ScopedContinuation scopedContinuation = new ScopedContinuation(continuation, chainable);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 2);
            result = callback.invoke(value, scopedContinuation);
        } finally {
            // This sits in finally so the earlier thread state comes back even when checkArity or
            // the callback throws.
            ThreadContextKt.restoreThreadContext(chainable, contextState);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return result;
    }
}
