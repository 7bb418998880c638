/*
 * One emoji's metadata record, a flatbuffers table: the buffer, the table's position in it, and
 * the lookup of a field's offset through the table's vtable (0 when the field is absent).
 */
package unnamed;

import java.nio.ByteBuffer;

public class MetadataItem {
    public ByteBuffer buffer;
    public int position;

    public final int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
