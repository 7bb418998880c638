/*
 * Listeners of a value stream; MultiRoleHandler's observer role passes each value to them.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class IRepository {
    public final CopyOnWriteArraySet<RepositoryListener> listeners = new CopyOnWriteArraySet<>();

    public interface RepositoryListener {
        void deliver(Object value);

        void finish();
    }
}
