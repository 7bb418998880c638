/*
 * Base builder for protocol-buffer lite messages; it edits a working instance made from an
 * immutable default instance. buildPartial freezes the working instance in place and returns it,
 * so after a build the caller shares the same object. Any later change must first go through
 * ensureMutable, which uses copyOnWrite to copy the data into a fresh instance. clone freezes the
 * current instance and gives it to a new builder, so both builders share it until one of them
 * copies on write.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable, MessageLiteOrBuilder {

    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageLite.isInitialized(this.instance, false);
    }

    public MessageBuilder(GeneratedMessageLite rawMessage) {
        this.defaultInstance = rawMessage;

        if (rawMessage.isMutable()) {
            Bug.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (GeneratedMessageLite) rawMessage.dynamicMethod(/*Discriminant*/4, null);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite result = buildPartial();

        // This required-fields check is the only difference from buildPartial. The instance is
        // frozen even when the check fails.
        if (!GeneratedMessageLite.isInitialized(result, true))
            throw new UninitializedException();

        return result;
    }


    public GeneratedMessageLite buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }

        GeneratedMessageLite msg = this.instance;

        MessageSchemas.INSTANCE.schemaFor(msg.getClass()).makeImmutable(msg);

        msg.markImmutable();
        return this.instance;
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(/*Discriminant*/5, null);

        builder.instance = buildPartial();
        return builder;
    }

    public MessageLite buildPartialLite() {
        return buildPartial();
    }

    /**
     * Replaces an immutable instance with a mutable copy before it is modified.
     */
    public final void ensureMutable() {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
    }

    public void copyOnWrite() {
        GeneratedMessageLite newMessage = (GeneratedMessageLite) this.defaultInstance.dynamicMethod(/*Discriminant*/4, null);
        GeneratedMessageLite discriminant = this.instance;

        MessageSchemas.INSTANCE.schemaFor(newMessage.getClass()).mergeFrom(newMessage, discriminant);
        this.instance = newMessage;
    }
}
