/*
 * The crash tracer's state for one app run: its session, report limiter, upload backend, log
 * buffer and the count of non-fatals suppressed since the last report. report hands an error of
 * the payment SDK to that SDK's error logger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TracerLite.FeatureLimiter;
import unnamed.TracerLite.LogBuffer;
import unnamed.TracerLite.TracerBackend;
import unnamed.TracerLite.TracerSession;

public final class TracerContext {
    public final AtomicInteger suppressedCount = new AtomicInteger();
    public Object settings;
    public HttpConfig logger;
    public TracerSession session;
    public FeatureLimiter limiter;
    public TracerBackend backend;
    public LogBuffer logBuffer;
    public boolean disabled;

    public static void report(HttpClientFactory errorHandler, Exception error) {
        HttpClientFactory.logError(errorHandler, error);
    }
}
