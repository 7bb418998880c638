/*
 * Returns the list stored at an unsafe field offset in obj, first swapping an immutable list for a
 * mutable copy written back to that field.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ProtoListUtil {
    public static Internal.ProtobufList mutableList(long offset, Object obj) {
        Internal.ProtobufList protoList = (Internal.ProtobufList) UnsafeUtil.getObject(offset, obj);
        if (!((FreezableList) protoList).mutable) {
            int size = protoList.size();
            // The new capacity is twice the size, or 10 when empty, so a 6-element list gets
            // capacity 12.
            size = size == 0 ? 10 : size << 1;
            protoList = ((MutableList) protoList).mutableCopyWithCapacity(size);
            UnsafeUtil.putObject(offset, obj, protoList);
        }
        return protoList;
    }
}
