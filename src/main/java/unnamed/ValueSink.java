/*
 * Takes the single value of one field: ValueEncoderContext implements it for ProtoWriter.
 */
package unnamed;

import java.io.IOException;

public interface ValueSink {
    ValueSink writeString(String value) throws IOException;

    ValueSink writeBoolean(boolean value) throws IOException;
}
