/*
 * OutputStream that only keeps a running total of bytes in a public long counter. Each of the
 * three write overloads adds the number of bytes it is given. The mode chosen at construction
 * picks a switch branch, but every branch does the same thing, so the count does not depend on the
 * mode.
 */
package unnamed;

import java.io.OutputStream;

// Counts the bytes written to it without storing them.
public final class CountingOutputStream extends OutputStream {

    public long count;
    public final byte mode;

    public CountingOutputStream(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void write(int i) {
        switch (mode) {
            case 0:
                this.count += 1L;
                break;

            case 1:
                this.count += 1L;
                break;

            case 2:
                this.count += 1L;
                break;

            default:
                this.count += 1L;
                break;
        }
    }

    @Override
    public final void write(byte[] buffer) {
        switch (mode) {
            case 0:
                // A null array fails with NullPointerException when its length is read.
                this.count += (long) buffer.length;
                break;

            case 1:
                this.count += (long) buffer.length;
                break;

            case 2:
                this.count += (long) buffer.length;
                break;

            default:
                this.count += (long) buffer.length;
                break;
        }
    }

    @Override
    public final void write(byte[] p, int i, int j) {
        switch (mode) {
            case 0:
                // Rejects ranges that fall outside the array. The i + j >= 0 test catches int
                // overflow: i = 5 with j = Integer.MAX_VALUE wraps to a negative sum that would
                // otherwise pass the i + j <= p.length test.
                if ((i >= 0) && (i <= p.length) && (j >= 0) && (i + j <= p.length) && (i + j >= 0)) {
                    this.count += (long) j;
                    break;
                }

                throw new IndexOutOfBoundsException();

            case 1:
                if ((i >= 0) && (i <= p.length) && (j >= 0) && (i + j <= p.length) && (i + j >= 0)) {
                    this.count += (long) j;
                    break;
                }

                throw new IndexOutOfBoundsException();

            case 2:
                if ((i >= 0) && (i <= p.length) && (j >= 0) && (i + j <= p.length) && (i + j >= 0)) {
                    this.count += (long) j;
                    break;
                }

                throw new IndexOutOfBoundsException();

            default:
                if ((i >= 0) && (i <= p.length) && (j >= 0) && (i + j <= p.length) && (i + j >= 0)) {
                    this.count += (long) j;
                    break;
                }

                throw new IndexOutOfBoundsException();
        }
    }

}
