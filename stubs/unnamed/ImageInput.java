/*
 * Stand-in for ML Kit's InputImage: the bitmap a face detector job looks at. logCreation stands
 * for ML Kit's telemetry of created images, which has nowhere to go here.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageInput {
    public final Bitmap bitmap;

    public ImageInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static void logCreation(int format, int source, long startMs, int height, int width, int bytes) {
    }
}
