/*
 * MessageBuilder over a given GeneratedMessageLite that also implements MessageLiteOrBuilder.
 */
package unnamed;

public final class DelegateWrapper extends unnamed.MessageBuilder implements unnamed.MessageLiteOrBuilder {
    public DelegateWrapper(unnamed.GeneratedMessageLite builder) {
        super(builder);
    }
}
