/*
 * Thread that takes requests from the cache queue: a fresh cached reply is delivered at once, a
 * stale one is attached to the request for revalidation, and every request without a fresh
 * entry goes on to the network queue. Setting quit and interrupting the thread stops it.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class CacheDispatcher extends Thread {
    public final PriorityBlockingQueue<NetworkRequest> cacheQueue;
    public final PriorityBlockingQueue<NetworkRequest> networkQueue;
    public final DiskCache cache;
    public final ResponseDelivery delivery;
    public volatile boolean quit;

    public CacheDispatcher(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, DiskCache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public final void run() {
        cache.initialize();
        while (true) {
            NetworkRequest request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            if (request.isCanceled()) {
                request.finish("cache-discard-canceled");
                continue;
            }
            DiskCache.Entry entry = cache.get(request.getCacheKey());
            if (entry != null && entry.ttl >= System.currentTimeMillis()) {
                request.addMarker("cache-hit");
                delivery.postResponse(request, request.parse(new NetworkResponse(entry.data, false, entry.headers)));
                continue;
            }
            request.cacheEntry = entry;
            networkQueue.put(request);
        }
    }
}
