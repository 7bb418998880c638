/*
 * The event uploader of the datatransport copy in the tree (the library's Uploader; PhotoTask kind
 * 2 is a copy of its upload step). It is the library's own Uploader with the parts that step reads
 * kept in public fields. upload(target, attempt) has the library send the target's stored events:
 * that send step is not public, so the library's whole upload step runs on the calling thread,
 * repeating the store clean-up and network check.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

public final class UploadContext extends Uploader {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;

    public UploadContext(Context context, BackendRegistry backends, EventStore eventStore, WorkScheduler scheduler,
                         SynchronizationGuard guard, Clock clock) {
        super(context, backends, eventStore, scheduler, Runnable::run, guard, clock);
        this.context = context;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void upload(TransportContext target, int attempt) {
        upload(target, attempt, () -> { });
    }
}
