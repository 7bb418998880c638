/*
 * Tracks active network requests and hands new ones to the cache queue, whose dispatcher passes
 * them on to the network queue. add registers a request in currentRequests, numbers it, then
 * queues it, while cancelAll marks every request with a given tag as canceled. The untyped fields are cast to the concrete collections these
 * methods expect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public Object sequenceGenerator;
    public Object currentRequests;
    public Object cacheQueue;
    public Object networkQueue;
    public Object cache;
    public Object network;
    public Object delivery;
    public Object dispatchers;
    public Object cacheDispatcher;
    public Object finishedListeners;
    public Object waitingRequests;

    public final void add(final NetworkRequest request) {
        request.requestQueue = this;
        // currentRequests is shared with cancelAll, so both lock it before touching the set.
        synchronized ((HashSet) this.currentRequests) {
            ((HashSet) this.currentRequests).add(request);
        }
        // The sequence is set before the request enters cacheQueue, so it is already in place
        // when the queue or a consumer sees the request.
        request.sequence = ((AtomicInteger) sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        releaseWaiters();
        ((PriorityBlockingQueue) cacheQueue).add(request);
    }

    public final void finish(final NetworkRequest request) {
        synchronized ((HashSet) currentRequests) {
            ((HashSet) currentRequests).remove(request);
        }
    }

    public final void cancelAll(final Object tag) {
        synchronized ((HashSet) currentRequests) {
            for (final NetworkRequest request : (HashSet<NetworkRequest>) currentRequests) {
                // Tags are compared by identity, not by equals.
                if (request.tag == tag) {
                    // Listeners are cleared under each request's own locks, which are taken while
                    // currentRequests is still held.
                    synchronized (request.lock) {
                        request.canceled = true;
                        request.listener = null;
                    }
                    synchronized (request.completionLock) {
                        request.completionListener = null;
                    }
                }
            }
        }
    }

    public final void releaseWaiters() {
        synchronized ((ArrayList) this.waitingRequests) {
            // Any waiting entry present here fails fast.
            Iterator iterator = ((ArrayList) this.waitingRequests).iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
