/*
 * Creates threads in one of two ways, chosen by mode. Mode 0 names each thread with the payload
 * string and uses top priority. Any other mode numbers threads from a shared AtomicInteger.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final Serializable payload;
  public final byte mode;

  public NamedThreadFactory2(Serializable name, byte mode) {
    this.mode = mode;
    this.payload = name;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    switch (this.mode) {
      case 0:
        Thread thread = new Thread(runnable, (String) this.payload);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
      default:
        // getAndIncrement hands every thread from this factory its own number. The payload must be
        // an AtomicInteger, or the cast throws ClassCastException.
        int i = ((AtomicInteger) this.payload).getAndIncrement();
        return new Thread(runnable, Chains.concat("tracer-io-ru.rustore.sdk.pay-", i));
    }
  }
}
