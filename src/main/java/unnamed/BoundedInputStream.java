/*
 * Wraps an input stream in one of two behaviours, picked by constructor. The single-argument form
 * (mode 0) caps how many bytes can be read or skipped through remaining, and lets mark and reset
 * save and restore that budget. The buffered form (mode 1) passes calls straight to
 * FilterInputStream and counts the bytes read into markedRemaining.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends FilterInputStream {
    public final byte mode;
    public long markedRemaining;
    public long remaining;

    public BoundedInputStream(InputStream inputStream) {
        super(inputStream);
        this.mode = 0;
        this.markedRemaining = -1;
        // A mode 0 stream returns at most 1048577 bytes before reporting end of stream;
        // markedRemaining of -1 means no mark has been set yet.
        this.remaining = 1048577;
    }

    @Override
    public final int available() throws IOException {
        switch (mode) {
            case 0:
                // Never advertises more bytes than the remaining budget allows.
                return (int) Math.min(in.available(), remaining);
            default:
                return super.available();
        }
    }

    @Override
    public final void mark(int i) {
        switch (mode) {
            case 0:
                synchronized (this) {
                    in.mark(i);
                    // Saved under the same lock as reset, so the budget and the wrapped stream's
                    // mark stay paired.
                    markedRemaining = remaining;
                }
                break;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (mode) {
            case 0:
                long j = remaining;
                if (j != 0) {
                    // The request is clamped to the budget: with remaining 10 and a 4096-byte
                    // request, at most 10 bytes are read, after which remaining is 0 and later
                    // reads return -1 without touching the wrapped stream.
                    int min = (int) Math.min(i2, j);
                    i2 = in.read(bArr, i, min);
                    if (i2 != -1) {
                        remaining -= i2;
                    }
                    break;
                } else {
                    return -1;
                }
            default:
                int read = super.read(bArr, i, i2);
                if (read != -1) {
                    // In mode 1 this field is a running total of bytes read, starting from 0
                    // because that constructor leaves it unset.
                    markedRemaining += read;
                }
                return read;
        }
        return i2;
    }

    @Override
    public final void reset() throws IOException {
        switch (mode) {
            case 0:
                synchronized (this) {
                    if (in.markSupported()) {
                        if (markedRemaining != -1) {
                            in.reset();
                            // Restoring remaining together with the wrapped stream's position
                            // means bytes read again after reset count against the budget only
                            // once.
                            remaining = markedRemaining;
                            break;
                        } else {
                            throw new IOException("Mark not set");
                        }
                    } else {
                        throw new IOException("Mark not supported");
                    }
                }
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        switch (mode) {
            case 0:
                long min = Math.min(j, remaining);
                long skip = in.skip(min);
                // The budget drops by what the wrapped stream actually skipped, which may be less
                // than requested.
                remaining -= skip;
                return skip;
            default:
                return super.skip(j);
        }
    }

    public BoundedInputStream(BufferedInputStream bufferedInputStream, long j) {
        super(bufferedInputStream);
        this.mode = 1;
        this.remaining = j;
    }

    @Override
    public final int read() throws IOException {
        switch (mode) {
            case 0:
                long j = remaining;
                int i = -1;
                if (j != 0) {
                    i = in.read();
                    if (i != -1) {
                        remaining -= 1;
                    }
                }
                return i;
            default:
                int read = super.read();
                if (read != -1) {
                    markedRemaining++;
                }
                return read;
        }
    }
}
