/* Supplies a value on request, as a dependency provider. */
package unnamed;

public interface ValueProvider {
    Object get();
}
