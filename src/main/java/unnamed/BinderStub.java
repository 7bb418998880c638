/*
 * Abstract Binder implementing IServiceInterface; a static block fixes TRANSACTION_FIRST at 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements IServiceInterface {
    public static final int TRANSACTION_FIRST;

    static {
        int transactionOffset = 0;
        TRANSACTION_FIRST = transactionOffset;
    }
}
