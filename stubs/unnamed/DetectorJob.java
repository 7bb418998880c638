/*
 * Stand-in for ML Kit's face detector task, whose native face model can't load on the JVM here.
 * It can't find faces, so it reports one face, the whole image, for any image with pixels, and
 * none for an empty one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class DetectorJob {

    public List<Rect> detect(ImageInput image) {
        Bitmap bitmap = image.bitmap;
        List<Rect> faces = new ArrayList<>();
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            faces.add(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        }
        return faces;
    }
}
