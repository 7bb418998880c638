/*
 * Sentinel a LockFreeNode holds as its next link once the list is closed (kotlinx's CLOSED
 * symbol); getNext reports it as no successor.
 */
package unnamed;

public final class RemovedMarker {
    public static final RemovedMarker INSTANCE = new RemovedMarker();
}
