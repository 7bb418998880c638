/*
 * Static helpers that move whole files and streams into ByteBuffers and back. mapFile maps a file
 * read-only into memory, readToDirectBuffer copies a stream into a direct buffer, and
 * writeBufferToFile writes a buffer out and forces it to storage. readToDirectBuffer calls share
 * one spare 16 KB read chunk through bufferCache. rewind sets a buffer's position to 0, so the
 * other helpers start from the first byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    /**
     * Holds at most one spare 16384-byte chunk. getAndSet(null) gives each caller sole use of it;
     * a caller that finds the slot empty allocates its own array.
     */
    public static final AtomicReference bufferCache = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer load;
        try {
            long length = file.length();
            // Mapping is limited to Integer.MAX_VALUE bytes, the most one MappedByteBuffer can
            // address. A larger file fails before any file handle is opened.
            if (length <= 2147483647L) {
                // An empty file is rejected rather than mapped to a zero-length buffer.
                if (length == 0) {
                    throw new IOException("File unsuitable for memory mapping");
                }
                randomAccessFile = new RandomAccessFile(file, "");
                channel = randomAccessFile.getChannel();
            } else {
                throw new IOException("File too large to map into memory");
            }
            // load() asks the OS to bring the mapped pages into memory now. A mapping stays valid
            // after its channel is closed, so closing the handles below does not affect the
            // returned buffer.
            load = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } catch (Throwable th) {
            // On any failure, both handles that were opened are closed quietly and the first
            // exception is rethrown, so an error from close never hides it.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused) {
                }
            }
            throw th;
        }
        try {
            channel.close();
        } catch (IOException unused) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException unused) {
        }
        return load;
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = bufferCache;
        // Takes the cached chunk if there is one. If read throws, the chunk is never put back, and
        // the next call allocates a new one.
        byte[] chunk = (byte[]) atomicReference.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(chunk);
            // read returns -1 only at end of stream. A read of 0 bytes just loops again.
            if (read >= 0) {
                byteArrayOutputStream.write(chunk, 0, read);
            } else {
                // The chunk is returned to the cache before the result is built, ready for the
                // next call.
                atomicReference.set(chunk);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                // put leaves the position at the end of the data, so rewind is needed for readers
                // to start at byte 0. An empty stream gives a buffer of capacity 0.
                return rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
            }
        }
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Only the position is reset and the limit is kept. The cast to Buffer calls the base
        // class method, which exists on every Java runtime, instead of the ByteBuffer override
        // that newer versions add.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeBufferToFile(ByteBuffer byteBuffer, File file) throws IOException {
        // Rewinding first means the buffer is written from byte 0 up to its limit, whatever
        // position the caller left it at.
        rewind(byteBuffer);
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            channel = randomAccessFile.getChannel();
            channel.write(byteBuffer);
            // force(false) pushes the file content, but not necessarily its metadata, to the
            // storage device before returning.
            channel.force(false);
            channel.close();
            randomAccessFile.close();
        } catch (Throwable th) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused) {
                }
            }
            throw th;
        }
        try {
            channel.close();
        } catch (IOException unused) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException unused) {
        }
    }
}
