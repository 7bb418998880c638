/*
 * MessageBuilder over a given BaseMessage that also implements ReadableMessage.
 */
package unnamed;

public final class DelegateWrapper extends unnamed.MessageBuilder implements unnamed.ReadableMessage {
    public DelegateWrapper(unnamed.BaseMessage builder) {
        super(builder);
    }
}
