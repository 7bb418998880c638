/*
 * Single shared Observer instance with no members of its own.
 */
package unnamed;

public final class EmptyCallback implements Observer
{
    public static final EmptyCallback INSTANCE;
    
    static {
        INSTANCE = new EmptyCallback();
    }
}
