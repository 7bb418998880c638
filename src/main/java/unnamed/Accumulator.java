/*
 * Writes one object through an encoder context (the second argument, a BinaryWriter such as
 * ProtoWriter): the object-encoder contract that ProtoWriter.encodeNested calls.
 */
package unnamed;

import java.io.IOException;

public interface Accumulator {
    void encode(Object value, Object context) throws IOException;
}
