/*
 * A service task: it reports its class and priority, starts, cancels, and queues requests with
 * result listeners.
 */
package unnamed;

public interface ServiceTask {

  Class getServiceClass();

  void start();

  void cancel();

  void enqueue(TaskRequest request, ResultListener resultListener);

  int getPriority();
}
