/*
 * A protobuf-lite message type with a bit field, an integer, a float, a byte string and a string,
 * registered with the runtime under a single shared default instance. dynamicMethod answers the
 * runtime's requests by the ordinal of MethodToInvoke.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private int version_;
    private float weight_;
    private ByteString data_ = ByteString.EMPTY;
    private String label_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches the runtime's per-message operations by their index.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object argument, Object unused) {
        int pos = method.ordinal();
        Object val = null;
        switch (pos) {
            case 0: {
                // Reports the message as always initialized.
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] arr = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", arr);
            }
            // Ordinal 3 asks for a new mutable instance, which starts from the field defaults
            // declared above.
            case 3: {
                val = new ProtoMessage();
                break;
            }
            case 4: {
                val = new MethodInvoker(DEFAULT_INSTANCE, (byte) 6);
                break;
            }
            case 5: {
                val = DEFAULT_INSTANCE;
                break;
            }
        }
        // Ordinals not handled above, such as 1 and 6, return null.
        return val;
    }
}
