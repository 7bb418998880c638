/*
 * A service task: it reports its class and priority, starts, cancels, and queues requests with
 * result listeners.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public interface ServiceTask {

  Class getServiceClass();

  void start();

  void cancel();

  void enqueue(Priority request, DataFetcher.DataCallback resultListener);

  int getPriority();
}
