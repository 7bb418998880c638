/*
 * File helpers for font loading. They can create a uniquely named temp file in the app cache, fill
 * it from a raw resource or a stream, or memory-map a content URI read-only. The copy helpers
 * report failure by returning false and the others by returning null, so callers must check every
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class TypefaceFileUtils {
    /**
     * Opens the resource, delegates the copy, and always closes the resource stream while ignoring
     * errors on close. An unknown id throws from openRawResource instead of returning false.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream resourceStream = null;
        try {
            resourceStream = resources.openRawResource(resourceId);
            return copyStreamToFile(file, resourceStream);
        } finally {
            if (resourceStream != null) {
                try {
                    resourceStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        FileOutputStream outputStream = null;
        // Disk writes are allowed on the calling thread only for the copy. The earlier policy is
        // restored in finally on every path.
        StrictMode.ThreadPolicy previousPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // The false argument truncates the file, so any existing contents are replaced.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1. Example: a 2500-byte stream takes
            // three writes of 1024, 1024 and 452 bytes.
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(previousPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep names from different callers apart. The attempt number
        // is then added to the prefix.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Tries up to 100 names. createNewFile returns false for a name that already exists, an
        // IOException just moves on to the next name, and null comes back if every name is taken.
        for (int attempt = 0; attempt < 100; attempt++) {
            File candidate = new File(cacheDir, prefix + attempt);
            try {
                if (candidate.createNewFile()) {
                    return candidate;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ParcelFileDescriptor pfd;
        try {
            // A failure to open the URI returns null.
            pfd = context.getContentResolver().openFileDescriptor(uri, "r", null);
            if (pfd == null) {
                if (pfd != null) {
                    pfd.close();
                }
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        try {
            MappedByteBuffer map;
            try {
                FileInputStream inputStream = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel channel = inputStream.getChannel();
                    long size = channel.size();
                    // Maps the whole file read-only. The mapping stays usable after the stream and
                    // descriptor are closed below.
                    map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable err) {
                    try {
                        inputStream.close();
                    } catch (Throwable err2) {
                        err.addSuppressed(err2);
                    }
                    // A close failure during an error is attached as suppressed, so the original
                    // error is the one that propagates.
                    throw err;
                }
                inputStream.close();
            } catch (Throwable err) {
                try {
                    pfd.close();
                } catch (Throwable err2) {
                    err.addSuppressed(err2);
                }
                throw err;
            }
            pfd.close();
            return map;
        } catch (IOException e2) {
            return null;
        }
    }
}
