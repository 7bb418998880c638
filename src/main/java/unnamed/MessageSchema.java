/*
 * Declares the per-type operations a protobuf-lite message relies on: creating, merging, parsing,
 * writing, sizing, comparing, hashing and initialization checks. ProtoMessage2.parseFrom calls
 * mergeFromBytes on a fresh instance and then makeImmutable.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.ProtoParts.ParseContext;
import unnamed.ProtoParts.SchemaWriter;

import java.io.IOException;

public interface MessageSchema {
    void makeImmutable(Object message);

    boolean isEqual(GeneratedMessageLite first, GeneratedMessageLite second);

    int hashOf(GeneratedMessageLite message);

    void mergeFrom(Object target, Object source);

    int getSerializedSize(GeneratedMessageLite message);

    Object newInstance();

    /**
     * Parses the bytes from offset for length bytes into the message. ProtoMessage2 passes 0 and
     * the full array length.
     */
    void mergeFromBytes(Object message, byte[] data, int offset, int length, ParseContext context);

    void writeTo(Object message, SchemaWriter writer) throws IOException;

    boolean isInitialized(Object message);
}
