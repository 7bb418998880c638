/*
 * When type is 1, encodes a Map.Entry as two fields, writing the key under KEY_FIELD and then the
 * value under VALUE_FIELD.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Accumulator {
    /**
     * Selects what encode does; only 1 writes output.
     */
    public final byte type;

    public MapEntryEncoder(byte type) {
        this.type = type;
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        switch (type) {
            case 0: {
                final BinaryWriter context = (BinaryWriter) objectEncoderContext;
                // Any type other than 1 fails with EncodingException naming the object's canonical
                // class, and a null object raises NullPointerException at getClass instead.
                throw new EncodingException("Couldn't find encoder for type " + (object.getClass().getCanonicalName()));
            }
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                BinaryWriter context = (BinaryWriter) objectEncoderContext;
                context.writeObject(ProtoWriter.MAP_KEY, entry.getKey());
                context.writeObject(ProtoWriter.MAP_VALUE, entry.getValue());
                return;
            }
            default: {
                final BinaryWriter context = (BinaryWriter) objectEncoderContext;
                throw new EncodingException("Couldn't find encoder for type " + (object.getClass().getCanonicalName()));
            }
        }
    }
}
