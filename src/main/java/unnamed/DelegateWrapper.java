/*
 * MessageBuilder over a given GeneratedMessageLite that also implements MessageLiteOrBuilder.
 */
package unnamed;

public final class DelegateWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public DelegateWrapper(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
