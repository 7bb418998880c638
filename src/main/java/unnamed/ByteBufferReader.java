/*
 * Reads bytes, unsigned bytes and big-endian unsigned shorts from a wrapped ByteBuffer, advancing
 * its position as it goes. The no-argument form instead owns an 8-byte scratch buffer, which
 * update uses to feed a long into a MessageDigest.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements Resource, ByteReader, Option.CacheKeyUpdater {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer byteBuffer, byte b) {
        // Kind 1 forces big-endian order on the caller's buffer; any other kind keeps the buffer's
        // existing order.
        switch (b) {
            case 1:
                this.buffer = byteBuffer;
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                return;
            default:
                this.buffer = byteBuffer;
                return;
        }
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        // The scratch buffer is shared, so writing the long and reading the array both happen
        // under its lock; putLong from position 0 fills all 8 bytes.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(l.longValue()).array());
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final int read(byte[] bArr, int i) {
        ByteBuffer byteBuffer = this.buffer;
        int min = Math.min(i, byteBuffer.remaining());
        // Returns -1 both at end of data and when zero bytes are requested.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public final short readUnsignedByte() throws EndOfDataException {
        if (this.buffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (this.buffer.get() & 255);
    }

    @Override
    public final int readUnsignedShort() throws EndOfDataException {
        // The left read runs first, so bytes 0x12 then 0x34 give 0x1234, whatever the buffer's
        // byte order.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public final Object get() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public final long skip(long j) {
        // Clamped to the bytes remaining, so a skip past the end stops at the end.
        int min = (int) Math.min(this.buffer.remaining(), j);
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    public ByteBufferReader() {
        this.buffer = ByteBuffer.allocate(8);
    }
}
