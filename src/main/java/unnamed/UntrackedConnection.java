/*
 * A service connection that MultiRoleHandler's connection tracker binds and unbinds without
 * recording it.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class UntrackedConnection implements ServiceConnection {
}
