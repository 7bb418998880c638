/*
 * Something a fling can be handed to: it flings by a velocity, reports its edge offset and stops
 * scrolling (RecyclerViewScroller for a RecyclerView).
 */
package unnamed;

public interface FlingScroller {
    boolean fling(float velocity);

    float getEdgeOffset();

    void stopScroll();
}
