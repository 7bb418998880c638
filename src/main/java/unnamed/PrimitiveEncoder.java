/*
 * Encodes a value of a registered type as one field value through a ValueEncoderContext
 * (ProtoWriter's valueEncoders hold these).
 */
package unnamed;

import java.io.IOException;

public interface PrimitiveEncoder {
    void encodeValue(Object value, ValueEncoderContext context) throws IOException;
}
