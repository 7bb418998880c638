/*
 * A thread named "fonts-androidx" that runs its runnable at priority 10.
 */
package unnamed;

public final class PriorityThread extends Thread {

    public final byte priority;

    public PriorityThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        // Set inside run because setThreadPriority applies to the calling thread, which is this
        // one only once run starts.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
