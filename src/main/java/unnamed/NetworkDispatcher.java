/*
 * Thread that takes requests from the network queue, performs them through the network, caches
 * a cacheable reply and hands the decoded reply or the failure to the delivery. Setting quit and
 * interrupting the thread stops it.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class NetworkDispatcher extends Thread {
    public final PriorityBlockingQueue<NetworkRequest> networkQueue;
    public final MultiRoleHandler network;
    public final DiskCache cache;
    public final ResponseDelivery delivery;
    public volatile boolean quit;

    public NetworkDispatcher(PriorityBlockingQueue networkQueue, MultiRoleHandler network, DiskCache cache, ResponseDelivery delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public final void run() {
        while (true) {
            NetworkRequest request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("network-queue-take");
            if (request.isCanceled()) {
                request.finish("network-discard-cancelled");
                continue;
            }
            try {
                NetworkResponse response = network.performRequest(request);
                request.addMarker("network-http-complete");
                String parsed = request.parse(response);
                DiskCache.Entry entry = DiskCache.entryFor(response);
                if (entry != null && !response.notModified) {
                    cache.put(request.getCacheKey(), entry);
                }
                delivery.postResponse(request, parsed);
            } catch (Exception e) {
                // performRequest throws its RequestErrors undeclared; anything else is wrapped.
                delivery.postError(request, e instanceof RequestError ? (RequestError) e : new RequestError(e));
            }
        }
    }
}
