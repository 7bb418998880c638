/*
 * Decides whether a bitmap passes an image classifier. It memory-maps a bundled TensorFlow Lite
 * model into one shared Interpreter on first use, turns the bitmap into a 224x224 float tensor of
 * mean-subtracted BGR values, runs the model and compares the second output score with a
 * threshold. Building the interpreter and each run hold the same class lock.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import com.app.myfriend._app;

import org.tensorflow.lite.Interpreter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public abstract class NsfwClassifier {
    public static Interpreter interpreter;
    public static final String[] EASING_TYPES = {"standard", "accelerate", "decelerate", "linear"};

    /**
     * Built only on the first call, and synchronized so two threads can't both create it; the
     * mapped buffer stays usable after the try block closes the descriptor, stream and channel.
     */
    public static synchronized Interpreter getInterpreter() throws IOException {
        if (interpreter == null) {
            try (AssetFileDescriptor descriptor = _app.instance.getAssets().openFd("nsfw.tflite");
                 FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
                 FileChannel channel = stream.getChannel()) {
                interpreter = new Interpreter(channel.map(FileChannel.MapMode.READ_ONLY, descriptor.getStartOffset(), descriptor.getDeclaredLength()));
            }
        }
        return interpreter;
    }

    public static boolean isSafe(Bitmap bitmap) throws IOException {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 224, 224, true);
        int[] pixels = new int[scaled.getWidth() * scaled.getHeight()];
        scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());

        // 224 × 224 pixels × 3 channels × 4 bytes per float gives 602112 bytes.
        var input = ByteBuffer.allocateDirect(4 * 224 * 224 * 3).order(ByteOrder.nativeOrder());
        // Channels are written in B, G, R order with per-channel means subtracted
        for (int x : pixels) {
            // Example: pixel 0xFF8080FF gives blue 255 − 104 = 151, green 128 − 117 = 11, red 128
            // − 123 = 5; alpha is dropped.
            float blue = (x & 0xFF) - 104.0f;
            float green = ((x >> 8) & 0xFF) - 117.0f;
            float red = ((x >> 16) & 0xFF) - 123.0f;
            input.putFloat(blue);
            input.putFloat(green);
            input.putFloat(red);
        }

        float[][] result = new float[1][2];
        synchronized (NsfwClassifier.class) {
            getInterpreter().run(input, result);
        }

        // The output has shape 1x2, and the image passes only when index 1 is below 0.7, so
        // exactly 0.7 fails.
        return result[0][1] < 0.7f;
    }
}
