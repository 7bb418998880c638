/*
 * Hands replies and errors to their requests on the handler's thread (the main looper). A request
 * canceled meanwhile gets neither; each delivered request is then finished.
 */
package unnamed;

import android.os.Handler;

public final class ResponseDelivery {
    public final Handler handler;

    public ResponseDelivery(Handler handler) {
        this.handler = handler;
    }

    public final void postResponse(NetworkRequest request, String response) {
        request.addMarker("post-response");
        post(request, response, null);
    }

    public final void postError(NetworkRequest request, RequestError error) {
        request.addMarker("post-error");
        post(request, null, error);
    }

    private void post(final NetworkRequest request, final String response, final RequestError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                if (error == null) {
                    request.deliverResponse(response);
                } else {
                    request.deliverError(error);
                }
                request.finish("done");
            }
        });
    }
}
