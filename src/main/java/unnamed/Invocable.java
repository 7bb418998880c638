/*
 * A single-method contract: call takes a Task, returns any Object and may throw any
 * Throwable, checked or not.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface Invocable {
    Object call(Task request) throws Throwable;
}
