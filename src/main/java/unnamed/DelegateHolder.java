/*
 * Holds an ApiClient delegate that can't be null; a null argument makes the constructor throw a
 * NullPointerException.
 */
package unnamed;

public final class DelegateHolder {
    public final ApiClient delegate;

    public DelegateHolder(ApiClient delegate) {
        if (delegate == null) {
            throw null;
        }
        this.delegate = delegate;
    }
}
