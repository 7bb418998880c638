/*
 * Binder interface whose fetchList returns a list for a key and options; it also declares start
 * and stop.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteListProvider extends IInterface
{
    public ArrayList fetchList(RequestKey paramRequestKey, RequestOptions paramRequestOptions) throws RemoteException;

    public void start();

    public void stop();
}
