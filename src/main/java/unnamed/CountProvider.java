/*
 * Exposes a single int count through getCount, with no other members.
 */
package unnamed;

public interface CountProvider {
    int getCount();
}
