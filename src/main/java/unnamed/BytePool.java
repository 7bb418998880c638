/*
 * Pool of byte arrays (Volley's ByteArrayPool): getBuf hands out a pooled array of at least the
 * asked length or a new one, returnBuf takes arrays back while the pool stays within its limit,
 * dropping the oldest first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BytePool {
    public final List<byte[]> byLastUse = new LinkedList<>();
    public final List<byte[]> bySize = new ArrayList<>(64);
    public int currentSize = 0;
    public final int sizeLimit = 4096;

    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buf = bySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                bySize.remove(i);
                byLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        byLastUse.add(buf);
        int pos = Collections.binarySearch(bySize, buf, (a, b) -> a.length - b.length);
        bySize.add(pos < 0 ? -pos - 1 : pos, buf);
        currentSize += buf.length;
        while (currentSize > sizeLimit) {
            byte[] oldest = byLastUse.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
