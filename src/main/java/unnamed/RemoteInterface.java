/*
 * Stand-in for the remote interface that RemoteBinderProxy stands for on the caller's side (an
 * AIDL interface of the Play services plumbing); none of its members is called.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
