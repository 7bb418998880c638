/*
 * Writes objects in the protobuf wire format to an output stream. writeObject, writeInt and
 * writeLong drop default values, and encodeObject dispatches on the value's runtime type to
 * strings, bytes, numbers, repeated fields, maps or nested messages. A nested message is encoded
 * twice: first into a byte-counting stream to learn its length, then for real after its key and
 * length. The output field is shared state that encodeNested swaps for that counting pass, so
 * every write goes through this.output and not through a stored stream.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements BinaryWriter {
    /**
     * Strings and other CharSequences are written as UTF-8 bytes.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor MAP_KEY;
    public static final FieldDescriptor MAP_VALUE;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * One context object is reused for every valueEncoders call; encodeObject resets its fields
     * before each call.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this, (byte) 0);
    public OutputStream output;
    /**
     * Both maps are looked up by the value's exact runtime class, so a subclass does not match an
     * entry registered for its superclass.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    static {
        // The map key field gets tag 1 and the value field gets tag 2, which matches the protobuf
        // layout of a map entry.
        MAP_KEY = FieldDescriptor.builder("key").withProperty(new TagConfig(1)).build();
        MAP_VALUE = FieldDescriptor.builder("value").withProperty(new TagConfig(2)).build();
        MAP_ENTRY_ENCODER = new MapEntryEncoder((byte) 1);
    }

    public ProtoWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap objectEncoders, HashMap valueEncoders) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Throws EncodingException when the field has no SessionModel; otherwise returns the
     * configured tag.
     */
    public static int tagOf(FieldDescriptor field) {
        SessionModel config = field.getProperty(SessionModel.class);
        if (config == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return config.tag();
    }

    @Override
    public final BinaryWriter writeObject(FieldDescriptor field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        // With skipDefault set, a zero value writes nothing. Ordinal 0 writes a plain varint with
        // key tag<<3, so tag 3 gives key 24; a negative value takes five bytes because writeVarint
        // shifts the 32 bits unsigned.
        if (!skipDefault || value != 0) {
            SessionModel config = field.getProperty(SessionModel.class);
            if (config == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            int ordinal = config.intEncoding().ordinal();
            if (ordinal == 0) {
                writeVarint(config.tag() << 3);
                writeVarint(value);
                return;
            }
            if (ordinal == 1) {
                // Zigzag encoding for signed values.
                writeVarint(config.tag() << 3);
                // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers stay short.
                writeVarint(value << 1 ^ value >> 31);
                return;
            }
            if (ordinal == 2) {
                // Wire type 5 is fixed32: four little-endian bytes. An encoding ordinal other than
                // 0, 1 or 2 writes nothing.
                writeVarint(config.tag() << 3 | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                return;
            }
        }
    }

    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            SessionModel config = field.getProperty(SessionModel.class);
            if (config == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            int ordinal = config.intEncoding().ordinal();
            if (ordinal == 0) {
                writeVarint(config.tag() << 3);
                writeVarint64(value);
                return;
            }
            if (ordinal == 1) {
                // Zigzag encoding for signed values.
                writeVarint(config.tag() << 3);
                writeVarint64(value << 1 ^ value >> 63);
                return;
            }
            if (ordinal == 2) {
                // Wire type 1 is fixed64: eight little-endian bytes.
                writeVarint(config.tag() << 3 | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                return;
            }
        }
    }

    @Override
    public final BinaryWriter writeInt(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final BinaryWriter writeLong(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        // Double and Float are checked before Number; otherwise they would reach encodeLong and
        // lose their fractions. A null value writes nothing at all.
        if (value instanceof CharSequence) {
            CharSequence text = (CharSequence) value;
            if (!skipDefault || text.length() != 0) {
                writeVarint(tagOf(field) << 3 | 2);
                byte[] bytes = text.toString().getBytes(UTF_8);
                writeVarint(bytes.length);
                this.output.write(bytes);
            }
        } else if (value instanceof Collection) {
            // Each element is written as a repeated field with the same tag, and skipDefault is
            // false, so zero and empty elements are kept.
            for (Object element : (Collection) value) {
                encodeObject(field, element, false);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each map entry is written as its own nested message under the field's tag.
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
        } else if (value instanceof Double) {
            double doubleValue = (Double) value;
            if (!skipDefault || doubleValue != 0.0d) {
                writeVarint(tagOf(field) << 3 | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!skipDefault || floatValue != 0.0f) {
                writeVarint(tagOf(field) << 3 | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (value instanceof Number) {
            encodeLong(field, ((Number) value).longValue(), skipDefault);
        } else if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (!skipDefault || bytes.length != 0) {
                writeVarint(tagOf(field) << 3 | 2);
                writeVarint(bytes.length);
                this.output.write(bytes);
            }
        } else {
            Accumulator accumulator = (Accumulator) this.objectEncoders.get(value.getClass());
            if (accumulator != null) {
                encodeNested(accumulator, field, value, skipDefault);
                return;
            }
            PrimitiveEncoder primitiveEncoder = (PrimitiveEncoder) this.valueEncoders.get(value.getClass());
            if (primitiveEncoder != null) {
                ValueEncoderContext context = this.valueContext;
                context.encoded = false;
                context.field = field;
                context.fieldFlag = skipDefault;
                primitiveEncoder.encodeValue(value, context);
                return;
            }
            // Counts and enum ordinals always drop zero, whatever skipDefault the caller passed.
            if (value instanceof CountProvider) {
                encodeInt(field, ((CountProvider) value).getCount(), true);
                return;
            }
            if (value instanceof Enum) {
                encodeInt(field, ((Enum) value).ordinal(), true);
                return;
            }
            // When no other rule matches, DefaultObjectEncoder encodes the value as a nested
            // message.
            encodeNested(new MapEntryEncoder((byte) 0), field, value, skipDefault);
        }
    }

    // Encodes the value once into a counting stream to learn its length, then writes
    // the length-delimited field for real.
    public final void encodeNested(Accumulator accumulator, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long length;
        try (CountingOutputStream counter = new CountingOutputStream((byte) 0)) {
            counter.count = 0L;
            OutputStream previous = this.output;
            this.output = counter;
            // The finally block restores the real stream even if the counting pass throws. The
            // accumulator must produce the same bytes on both passes, or the written length will
            // not match the body.
            try {
                accumulator.encode(value, this);
            } finally {
                this.output = previous;
            }
            length = counter.count;
        }
        // For example, a 5-byte body under tag 4 is written as key 34 (4<<3|2), then length 5,
        // then the body; an empty body is dropped when skipDefault is set.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint(tagOf(field) << 3 | 2);
        writeVarint64(length);
        accumulator.encode(value, this);
    }

    public final void writeVarint(int value) throws IOException {
        // Writes 7 bits per byte, low bits first, with the high bit set on every byte except the
        // last. For example, 300 becomes 0xAC then 0x02.
        while ((value & ~0x7f) != 0) {
            this.output.write(value & 0x7f | 0x80);
            value >>>= 7;
        }
        this.output.write(value & 0x7f);
    }

    public final void writeVarint64(long value) throws IOException {
        // Works like writeVarint on 64 bits; a negative value takes ten bytes.
        while ((~0x7fL & value) != 0L) {
            this.output.write((int) value & 0x7f | 0x80);
            value >>>= 7;
        }
        this.output.write((int) value & 0x7f);
    }
}
