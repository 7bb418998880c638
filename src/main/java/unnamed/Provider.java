/*
 * Contract for objects that hand out their underlying Result delegate.
 */
package unnamed;

public interface Provider {
    Result getDelegate();
}
