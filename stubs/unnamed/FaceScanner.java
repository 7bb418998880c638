/*
 * Stand-in for ML Kit's face detector (FaceDetectorImpl): process() runs the detector job on the
 * factory's executor and gives its result as a Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Executor;

public final class FaceScanner {
    private final DetectorJob job;
    private final Executor executor;

    public FaceScanner(DetectorJob job, Executor executor, FaceOptions options) {
        this.job = job;
        this.executor = executor;
    }

    public Task<List> process(ImageInput image) {
        return Tasks.call(this.executor, () -> this.job.detect(image));
    }

    public void close() {
        // no native detector to release
    }
}
