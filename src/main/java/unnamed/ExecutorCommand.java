/*
 * Immutable pair of an Executor and a Runnable, stored as given with no null checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCommand {
    public final Executor executor;
    public final Runnable command;

    public ExecutorCommand(Executor executor, Runnable command) {
        this.executor = executor;
        this.command = command;
    }
}
