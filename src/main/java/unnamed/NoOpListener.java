/*
 * Single shared Listener instance with no members of its own.
 */
package unnamed;

public final class NoOpListener implements Listener
{
    public static final NoOpListener INSTANCE;
    
    static {
        INSTANCE = new NoOpListener();
    }
}
