/*
 * Asks a list of Glide header parsers, in list order, for an image's orientation or type and
 * returns the first answer that is not the unknown value (-1 or UNKNOWN). Stream inputs are marked
 * once and reset after every parser so each reads from the start; the ByteBuffer input is rewound
 * to position 0 instead. A null input or an empty parser list yields the unknown value.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class ImageHeaderParserUtils {

    /**
     * Any throwable, including a checked IOException from reading or reset, is rethrown unchanged
     * via sneakyThrow even though the method declares none.
     */
    public static int getOrientation(ArrayList parsers, InputStream is, ArrayPool byteArrayPool) {
        try {
            if (is == null) {
                return -1;
            } else {
                // Streams without mark support are wrapped in a RecyclableBufferedInputStream
                // backed by the pool; markable streams are used as given.
                InputStream bufferedIs = (InputStream)(!is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is);
                // 5242880 is 5 * 1024 * 1024, so each parser may read up to 5 MiB and still be
                // rewound by reset.
                bufferedIs.mark(5242880);
                int size = parsers.size();

                for(int i = 0; i < size; ++i) {
                    ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                    int result;
                    try {
                        result = parser.getOrientation(bufferedIs, byteArrayPool);
                    } finally {
                        // Runs even when the parser throws, so the stream is back at the mark as
                        // the exception leaves.
                        bufferedIs.reset();
                    }

                    if (result != -1) {
                        return result;
                    }
                }

                return -1;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ImageHeaderParser.ImageType getType(ArrayList parsers, InputStream is, ArrayPool byteArrayPool) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            } else {
                InputStream bufferedIs = (InputStream)(!is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is);
                bufferedIs.mark(5242880);
                int size = parsers.size();

                for(int i = 0; i < size; ++i) {
                    ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                    ImageHeaderParser.ImageType type;
                    try {
                        type = parser.getType(bufferedIs);
                    } finally {
                        bufferedIs.reset();
                    }

                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }

                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlike the stream variants, IOException is declared and passes through unwrapped; once any
     * parser has run, the buffer is left at position 0.
     */
    public static ImageHeaderParser.ImageType c(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(buffer);
                } finally {
                    // Rewind so the next parser reads from the start.
                    ((Buffer) buffer).position(0);
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
