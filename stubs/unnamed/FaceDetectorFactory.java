/*
 * Stand-in for ML Kit's face detector factory: a pool that gives a detector job for the options,
 * and the executor detection runs on (here the caller's own thread). One of the face-detection
 * stand-ins (see DetectorJob).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FaceDetectorFactory {
    public final Pool detectors = new Pool();
    public final Executor executor = Runnable::run;

    public static final class Pool {
        public DetectorJob obtain(FaceOptions options) {
            return new DetectorJob();
        }
    }
}
