/*
 * Stand-in for the RuStore Pay SDK's task (not served here): the outcome of a PayClient call,
 * handed to the listeners on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PurchaseFuture {

    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Throwable error);
    }

    private final Object result;
    private final Throwable error;

    public PurchaseFuture(Object result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    /** Either listener may be null; only the one matching the outcome is called. */
    public void addListeners(final OnSuccess onSuccess, final OnFailure onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null && onSuccess != null) {
                    onSuccess.onSuccess(result);
                } else if (error != null && onFailure != null) {
                    onFailure.onFailure(error);
                }
            }
        });
    }
}
