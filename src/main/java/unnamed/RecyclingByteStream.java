/*
 * A ByteArrayOutputStream with two modes chosen by the constructor. Kind 0 borrows its buffer from
 * a BytePool and returns it on close or finalization. Kind 1 keeps the normal growing buffer and
 * decodes its bytes as a line in the LineReader's charset. In kind 0, every write first ensures
 * capacity through the pool, swapping in a larger pooled array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class RecyclingByteStream extends ByteArrayOutputStream {
    public final Object source;
    public final byte kind;

    public RecyclingByteStream(BytePool byteArrayPool, int initialSize) {
        this.kind = 0;
        this.source = byteArrayPool;
        // The pooled buffer is at least 256 bytes, so a requested size of 10 still gets 256.
        this.buf = byteArrayPool.getBuf(Math.max(initialSize, 256));
    }

    public RecyclingByteStream(LineReader response, int initialSize) {
        super(initialSize);
        this.kind = 1;
        this.source = response;
    }

    /**
     * Only valid for kind 0, because source is cast to BytePool.
     */
    public final void ensureCapacity(int totalLength) {
        byte[] buf = this.buf;
        BytePool byteArrayPool = (BytePool) this.source;

        if (this.count + totalLength <= buf.length) {
            return;
        }

        // Shift binds looser than addition, so this doubles the needed total: a count of 250 plus
        // 10 more bytes requests 520.
        int newCapacity = this.count + totalLength << 1;
        byte[] newBuf = byteArrayPool.getBuf(newCapacity);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        // The old contents are copied before the old array goes back to the pool, so no written
        // bytes are lost.
        byteArrayPool.returnBuf(this.buf);
        this.buf = newBuf;
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                BytePool byteArrayPool = (BytePool) this.source;
                byte[] buf = this.buf;
                byteArrayPool.returnBuf(buf);
                // Clearing buf after returning it keeps this stream from holding a reference to
                // the returned array.
                this.buf = null;
                super.close();
                break;
            default:
                super.close();
                break;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                BytePool byteArrayPool = (BytePool) this.source;
                byte[] buf = this.buf;
                byteArrayPool.returnBuf(buf);
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                int i = this.count;
                if (i > 0) {
                    byte[] buf = this.buf;
                    // Drops one trailing carriage return, so the three bytes O, K, CR with count 3
                    // decode as OK.
                    if (buf[i - 1] == '\r') {
                        i--;
                    }
                }
                byte[] bufCopy = this.buf;
                LineReader response = (LineReader) this.source;
                try {
                    return new String(bufCopy, 0, i, response.charset.name());
                } catch (UnsupportedEncodingException e) {
                    // The charset name comes from a Charset object, so an unsupported name is not
                    // expected and is reported as an AssertionError.
                    throw new AssertionError(e);
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int oneCharacter) {
        switch (this.kind) {
            case 0:
                synchronized (this) {
                    this.ensureCapacity(1);
                    super.write(oneCharacter);
                }
                break;
            default:
                super.write(oneCharacter);
                break;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int len) {
        switch (this.kind) {
            case 0:
                synchronized (this) {
                    this.ensureCapacity(len);
                    super.write(buffer, offset, len);
                }
                break;
            default:
                super.write(buffer, offset, len);
                break;
        }
    }
}
