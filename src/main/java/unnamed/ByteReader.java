/*
 * Reads an image header byte by byte: unsigned bytes, big-endian unsigned shorts, blocks and
 * skips (ByteBufferReader reads from a ByteBuffer).
 */
package unnamed;

public interface ByteReader {
    int readUnsignedShort() throws EndOfDataException;

    short readUnsignedByte() throws EndOfDataException;

    int read(byte[] buffer, int byteCount);

    long skip(long total);
}
