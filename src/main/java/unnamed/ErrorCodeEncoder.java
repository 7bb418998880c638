/*
 * Encodes an ErrorInfo by writing its errorCode under the ERROR_CODE descriptor, which is built
 * once with session tag 1; any other value type fails the cast.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeEncoder implements Applier {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final DataOutput ERROR_CODE = new DataOutput("errorCode", Strings.immutableCopy(EncoderRegistry.sessionMapFor(SessionModel.class, new SessionTag(1))));

    @Override
    public final void apply(Object value, Object payload) throws IOException {
        ((Payload) payload).writeObject(ERROR_CODE, ((ErrorInfo) value).errorCode);
    }
}
