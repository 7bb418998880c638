/*
 * Exposes the remaining bytes of a ByteBuffer as an InputStream by moving the buffer's own
 * position, so the stream and any other user of the buffer share that position. mark stores the
 * position and reset restores it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns the signed byte into 0 to 255, so a byte of -1 reads as 255 and is not
        // mistaken for end of stream.
        return buffer.get() & 0xFF;
    }

    @Override public int read(byte[] bytes, int off, int len) {
        // An empty buffer gives -1 before len is looked at; otherwise len is cut to what remains,
        // so 10 requested with 4 left reads 4.
        if (!buffer.hasRemaining()) {
            return -1;
        }

        len = Math.min(len, buffer.remaining());
        buffer.get(bytes, off, len);
        return len;
    }

    @Override public int available() {
        return buffer.remaining();
    }

    @Override public synchronized void mark(int ignored) {
        // The read limit is ignored and the mark is kept after reset, so reset can be repeated.
        markPosition = buffer.position();
    }

    @Override public synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override public boolean markSupported() {
        return true;
    }

    @Override public long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // The following cast to Buffer makes the call bind to Buffer.position(int), which exists
        // on older runtimes where ByteBuffer has no override.
        byteCount = Math.min(byteCount, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + byteCount));
        return byteCount;
    }
}
