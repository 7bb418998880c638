/*
 * Holds one SearchIndex, rejecting a null one at construction through getClass.
 */
package unnamed;

public final class CallbackHolder {

    public final SearchIndex callback;

    public CallbackHolder(SearchIndex callback) {

        super();

        callback.getClass();
        this.callback = callback;
    }
}
