/*
 * Adapts a byte array, an arbitrary object or a Bitmap to the cache entry interface. The
 * constructor used sets kind, which decides how get, getSize and getResourceClass read data.
 * Recycling does nothing for any kind.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class ByteArrayResource implements Resource {
    public final byte kind;
    public final Object data;

    public ByteArrayResource(byte[] array) {
        kind = 0;
        Preconditions.checkNotNull(array, "Argument must not be null");
        this.data = array;
    }

    private final void recycleBytes() {
    }

    private final void recycleObject() {
    }

    private final void recycleBitmap() {
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Kind 0 reports its length in bytes, and kind 1 always reports 1 whatever the
                // object holds.
                return ((byte[]) data).length;
            case 1:
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) data);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                return byte[].class;
            case 1:
                // Kind 1 reports the runtime class of the stored object, so two entries may report
                // different classes.
                return data.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final void recycle() {
        byte kind = this.kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (byte[]) data;
            case 1:
                return data;
            default:
                return (Bitmap) data;
        }
    }

    public ByteArrayResource(Object object) {
        kind = 1;
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.data = object;
    }

    public ByteArrayResource(Bitmap bitmap) {
        kind = 2;
        data = bitmap;
    }
}
