/*
 * When type is 1, encodes a Map.Entry as two fields, writing the key under KEY_FIELD and then the
 * value under VALUE_FIELD.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Applier {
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
                final Payload context = (Payload) objectEncoderContext;
                // Any type other than 1 fails with EncodingException naming the object's canonical
                // class, and a null object raises NullPointerException at getClass instead.
                throw new EncodingException("Couldn't find encoder for type " + (object.getClass().getCanonicalName()));
            }
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                Payload context = (Payload) objectEncoderContext;
                context.writeObject(FieldDescriptor.KEY_FIELD, entry.getKey());
                context.writeObject(FieldDescriptor.VALUE_FIELD, entry.getValue());
                return;
            }
            default: {
                final Payload context = (Payload) objectEncoderContext;
                throw new EncodingException("Couldn't find encoder for type " + (object.getClass().getCanonicalName()));
            }
        }
    }
}
