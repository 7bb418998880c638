/*
 * Singleton IO dispatcher that also works as a plain Executor by dispatching runnables with the
 * unconfined context; closing it always throws IllegalStateException.
 */
package unnamed;

import unnamed.CoroutineParts.Dispatcher;
import unnamed.CoroutineParts.Dispatchers;
import unnamed.CoroutineParts.SystemProps;
import unnamed.CoroutineParts.Unconfined;

import java.util.concurrent.Executor;

public final class IoDispatcher extends Dispatcher implements Executor {
   public static final IoDispatcher INSTANCE = new IoDispatcher();
   public static final ContinuationDispatcher dispatcher;

   @Override
   public void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
   }

   @Override
   public void execute(Runnable run) {
      dispatch(Unconfined.INSTANCE, run);
   }

   @Override
   public String toString() {
      return "Dispatchers.IO";
   }

   static {
      Dispatchers dispatchers = Dispatchers.e;
      String property = "kotlinx.coroutines.io.parallelism";
      int processors = SystemProps.availableProcessors;
      int limit = 64;
      // The default passed to readLongProperty is the larger of 64 and the processor count, so 8
      // processors give 64 and 96 give 96.
      dispatcher = dispatchers.e((int) Config.readLongProperty(property, 64 >= processors ? limit : processors, 1, Integer.MAX_VALUE));
   }
}
