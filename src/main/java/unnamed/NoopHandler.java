/*
 * Stateless Observer shared through one INSTANCE and declaring no members of its own.
 */
package unnamed;

public final class NoopHandler implements Observer {
    
    public static final NoopHandler INSTANCE = new NoopHandler();
}
