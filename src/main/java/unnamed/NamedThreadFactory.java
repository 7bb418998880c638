/*
 * Creates threads from the platform default factory, wrapping each runnable in a ShowKeyboardTask
 * that also receives this factory, and names every thread after a shared prefix plus a running
 * number.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    /**
     * Shared by all newThread calls; getAndIncrement gives each concurrent caller a distinct
     * number, starting at 0.
     */
    public final AtomicLong threadCounter = new AtomicLong();
    public final String namePrefix;
    public final byte priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        // The priority is narrowed to a byte, so only values from -128 to 127 survive unchanged.
        this.priority = (byte) priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ShowKeyboardTask wrappedRunnable = new ShowKeyboardTask(this, runnable, (byte) 6);
        Thread newThread = DEFAULT_FACTORY.newThread(wrappedRunnable);

        Locale rootLocale = Locale.ROOT;
        long threadCount = this.threadCounter.getAndIncrement();

        // With the prefix "Pool", the first two threads are named "Pool Thread #0" and "Pool
        // Thread #1".
        String threadName = new StringBuilder(this.namePrefix).append(" Thread #").append(threadCount).toString();
        newThread.setName(threadName);

        return newThread;
    }
}
