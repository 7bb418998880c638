/*
 * Stand-in for the remote service interface that BinderStub serves (an AIDL interface of the
 * Play services plumbing); BinderStub's users call none of its members.
 */
package unnamed;

import android.os.IInterface;

public interface IServiceInterface extends IInterface {
}
