/*
 * Encodes an ErrorInfo by writing its errorCode under the ERROR_CODE descriptor, which is built
 * once with session tag 1; any other value type fails the cast.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ErrorCodeEncoder implements Accumulator {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final FieldDescriptor ERROR_CODE = FieldDescriptor.builder("errorCode").withProperty(new TagConfig(1)).build();

    @Override
    public final void encode(Object value, Object payload) throws IOException {
        ((BinaryWriter) payload).writeObject(ERROR_CODE, ((ErrorInfo) value).errorCode);
    }
}
