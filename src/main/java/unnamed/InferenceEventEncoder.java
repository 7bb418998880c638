/*
 * Writes an InferenceEvent to a BinaryWriter as three named fields. The static block builds one
 * EncodedField descriptor per field, each tied to a SessionModel property index. encode then
 * writes the event's values against those descriptors in the same order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements Applier {
    public static final EncodedField EVENT_COUNT;
    public static final EncodedField INFERENCE_DURATION_STATS;
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final EncodedField LOG_EVENT_KEY;

    static {
        // Each descriptor pairs a field name with the SessionModel property map for its index:
        // logEventKey uses 1, eventCount uses 2 and inferenceDurationStats uses 3.
        HashMap fieldDescriptors = EncoderRegistry.propertiesOf(SessionModel.class, new PropertyIndex(1));
        EncodedField dataOutput = new EncodedField("logEventKey", CommonHelpers.toPropertyMap(fieldDescriptors));
        LOG_EVENT_KEY = dataOutput;
        HashMap fieldDescriptors2 = EncoderRegistry.propertiesOf(SessionModel.class, new PropertyIndex(2));
        EncodedField dataOutput2 = new EncodedField("eventCount", CommonHelpers.toPropertyMap(fieldDescriptors2));
        EVENT_COUNT = dataOutput2;
        HashMap fieldDescriptors3 = EncoderRegistry.propertiesOf(SessionModel.class, new PropertyIndex(3));
        EncodedField dataOutput3 = new EncodedField("inferenceDurationStats", CommonHelpers.toPropertyMap(fieldDescriptors3));
        INFERENCE_DURATION_STATS = dataOutput3;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments that are not an InferenceEvent and a BinaryWriter fail here with
        // ClassCastException before anything is written.
        InferenceEvent event = (InferenceEvent) obj;
        BinaryWriter binaryWriter = (BinaryWriter) obj2;
        binaryWriter.writeObject(LOG_EVENT_KEY, event.logEventKey);
        binaryWriter.writeObject(EVENT_COUNT, event.eventCount);
        binaryWriter.writeObject(INFERENCE_DURATION_STATS, event.inferenceDurationStats);
    }
}
