/*
 * Protobuf-lite message that stores four float edges (left, top, right, bottom) and an int flags
 * field. The static block creates and registers the one default instance before any caller can
 * reach it. dynamicMethod answers the protobuf runtime's requests by the ordinal of
 * MethodToInvoke, and the getters return the stored edges.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BoundsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int flags_;
    private float left_;
    private float top_;
    private float right_;
    private float bottom_;
    /**
     * Shared empty instance, set and registered in the static block, and returned by both
     * getDefaultInstance and ordinal 5 of dynamicMethod.
     */
    private static final BoundsMessage DEFAULT_INSTANCE;

    static {
        BoundsMessage message = new BoundsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(BoundsMessage.class, message);
    }

    public static BoundsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke it, Object message, Object unused) {
        // Each ordinal yields one thing: 0 gives the byte 1, 2 builds the message info from the
        // default instance, 3 a new empty message, 4 a MethodInvoker tied to the default instance,
        // and 5 the default instance itself. Ordinal 1 and any unlisted ordinal return null.
        switch (it.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new BoundsMessage();
            case 4:
                return new MethodInvoker(DEFAULT_INSTANCE, (byte) 5);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final float getLeft() {
        return this.left_;
    }

    public final float getRight() {
        return this.right_;
    }

    public final float getTop() {
        return this.top_;
    }

    public final float getBottom() {
        return this.bottom_;
    }
}
