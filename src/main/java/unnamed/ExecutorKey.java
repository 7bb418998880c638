/*
 * Pairs an ResourceCallback listener with the executor that delivers to it. The key's identity is the
 * listener alone.
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final Executor executor;
    public final ResourceCallback listener;

    public ExecutorKey(ResourceCallback key, Executor executor) {
        this.listener = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            ExecutorKey other = (ExecutorKey) obj;
            // Compares listeners by reference and ignores the executor, so two keys for the same
            // listener with different executors are equal.
            return this.listener == other.listener;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the listener, in line with equals.
        return this.listener.hashCode();
    }
}
