package unnamed;

import java.io.IOException;

/**
 * Writes a single value for one field through the wrapped encoder; a second value is rejected.
 */
public final class ValueEncoderContext implements ValueSink {

    public final byte type;
    public final Payload output;
    public FieldSpec field;
    public boolean encoded;
    public boolean fieldFlag;

    public ValueEncoderContext(Payload output, byte type) {
        this.type = type;
        this.encoded = false;
        this.fieldFlag = false;
        this.output = output;
    }

    @Override
    public final ValueSink writeString(String value) throws IOException {
        switch (type) {
            case 0:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoEncoder) output).encodeString(this.field, value, fieldFlag);
                return this;
            case 1:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoStreamEncoder) output).encodeString(this.field, value, fieldFlag);
                return this;
            case 2:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoFieldEncoder) output).encodeString(this.field, value, fieldFlag);
                return this;
            default:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoValueEncoder) output).encodeString(this.field, value, fieldFlag);
                return this;
        }
    }

    @Override
    public final ValueSink writeBoolean(boolean value) throws IOException {
        switch (type) {
            case 0:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoEncoder) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            case 1:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoStreamEncoder) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            case 2:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoFieldEncoder) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            default:
                if (this.encoded) {
                    throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoValueEncoder) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
        }
    }
}
