/*
 * Writes an InferenceEvent to a BinaryWriter as three named fields. The static block builds one
 * EncodedField descriptor per field, each tied to a SessionModel property index. encode then
 * writes the event's values against those descriptors in the same order.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class InferenceEventEncoder implements Accumulator {
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION_STATS;
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final FieldDescriptor LOG_EVENT_KEY;

    static {
        // Each descriptor pairs a field name with the SessionModel property map for its index:
        // logEventKey uses 1, eventCount uses 2 and inferenceDurationStats uses 3.
        FieldDescriptor dataOutput = FieldDescriptor.builder("logEventKey").withProperty(new TagConfig(1)).build();
        LOG_EVENT_KEY = dataOutput;
        FieldDescriptor dataOutput2 = FieldDescriptor.builder("eventCount").withProperty(new TagConfig(2)).build();
        EVENT_COUNT = dataOutput2;
        FieldDescriptor dataOutput3 = FieldDescriptor.builder("inferenceDurationStats").withProperty(new TagConfig(3)).build();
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
