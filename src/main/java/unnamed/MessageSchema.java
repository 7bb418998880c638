package unnamed;

public interface MessageSchema {
    void makeImmutable(Object message);

    boolean isEqual(GeneratedMessageLite first, GeneratedMessageLite second);

    int hashOf(GeneratedMessageLite message);

    void mergeFrom(Object target, Object source);

    int getSerializedSize(GeneratedMessageLite message);

    Object newInstance();

    void mergeFromBytes(Object message, byte[] data, int offset, int length, ParseContext context);

    void writeTo(Object message, Callback writer) throws WriteFailure;

    boolean isInitialized(Object message);
}
