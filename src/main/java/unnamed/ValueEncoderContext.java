/*
 * Accepts exactly one value, string or boolean, for the current field and forwards it to the
 * output, which must be a ProtoWriter. The encoded flag makes any later write on the same context
 * throw EncodingException. field and fieldFlag are public and are passed through unchanged, so
 * they must be set before a write. Each type value runs identical code in every branch.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes a single value for one field through the wrapped encoder; a second value is rejected.
 */
public final class ValueEncoderContext implements ValueSink {

    /**
     * Chooses a switch branch in each write method; all branches behave alike, so the value does
     * not change the output.
     */
    public final byte type;
    public final BinaryWriter output;
    /**
     * Not set by the constructor, so it must be assigned before the first write.
     */
    public FieldDescriptor field;
    /**
     * Starts false and is never reset here, so one context serves one value; another field needs a
     * new instance.
     */
    public boolean encoded;
    /**
     * Passed as the third argument of each encode call.
     */
    public boolean fieldFlag;

    public ValueEncoderContext(BinaryWriter output, byte type) {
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
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                // Marked before encoding, so if encodeObject throws, the context still counts as
                // used.
                this.encoded = true;
                ((ProtoWriter) output).encodeObject(this.field, value, fieldFlag);
                return this;
            case 1:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeObject(this.field, value, fieldFlag);
                return this;
            case 2:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeObject(this.field, value, fieldFlag);
                return this;
            default:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeObject(this.field, value, fieldFlag);
                return this;
        }
    }

    @Override
    public final ValueSink writeBoolean(boolean value) throws IOException {
        switch (type) {
            case 0:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            case 1:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            case 2:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
            default:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriter) output).encodeInt(this.field, value ? 1 : 0, fieldFlag);
                return this;
        }
    }
}
