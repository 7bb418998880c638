/*
 * A protobuf-lite message with no declared fields. parseFrom returns the shared default for empty
 * input. Otherwise it creates a fresh instance through dynamicMethod, lets its schema merge the
 * bytes, and then freezes the result. Parse problems are raised as ParseFailure, but a failed
 * initialization check is logged and turns into a null return. The static initializer creates and
 * registers DEFAULT_INSTANCE, which parseFrom and dynamicMethod both depend on.
 */
package unnamed;

import java.io.IOException;

    public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLite {
        private static final ProtoMessage2 DEFAULT_INSTANCE;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private UnknownFieldSet unknownFields;

        public static ProtoMessage2 parseFrom(byte[] b, ExtensionRegistry extensionRegistry) throws ParseFailure {
            ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
            ProtoMessage2 result = defaultInstance;
            // Empty input skips parsing and returns the shared DEFAULT_INSTANCE unchanged.
            if (b.length != 0) {
                // Code 4 yields a new, mutable instance, so parsing never writes into the shared
                // default.
                result = (ProtoMessage2) result.dynamicMethod(4, null);
                try {
                    // The schema may throw checked parse errors that its signature does not declare.
                    if (false) {
                        throw (ParseFailure) null;
                    }
                    // The schema is chosen by the instance's runtime class.
                    MessageSchema schemaFor = MessageSchemas.schemas.schemaFor(result.getClass());
                    schemaFor.mergeFromBytes(result, b, 0, b.length, new ParseContext(extensionRegistry));
                    // The message is frozen only after merging finishes, so a failed parse never
                    // reaches this step.
                    schemaFor.makeImmutable(result);
                } catch (ParseFailure e) {
                    throw e;
                } catch (UninitializedException e) {
                    Logger.error(e.getMessage());
                    return null;
                } catch (IOException e) {
                    // A ParseFailure wrapped inside an IOException is rethrown as it was. Any
                    // other IOException is wrapped with its message.
                    if (e.getCause() instanceof ParseFailure) {
                        throw ((ParseFailure) e.getCause());
                    }
                    throw new ParseFailure(e.getMessage(), e);
                } catch (IndexOutOfBoundsException e) {
                    throw new ParseFailure("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", e);
                }
            }
            if (result != null) {
                // Even a successful parse returns null when the initialization check fails.
                if (!GeneratedMessageLite.isInitialized(result, true)) {
                    Logger.error(new UninitializedException().getMessage());
                    return null;
                }
            }
            return result;
        }

        // Dispatches the generated-message operations by their numeric code.
        @Override
        public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
            switch (method) {
                case 1:
                    // Code 1 reports the stored initialization state, which starts at 2.
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 3:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 4:
                    return new ProtoMessage2();
                case 5:
                    return new MethodInvoker(DEFAULT_INSTANCE, (byte) 3);
                case 6:
                    return DEFAULT_INSTANCE;
                default:
                    // Every code not listed here, including 2, ends up in this branch: a null
                    // argument stores 0 and any other argument stores 1.
                    this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                    return null;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            // While no unknown fields are set, callers get the library's shared empty set.
            return this.unknownFields == null ? UnknownFieldSet.getDefaultInstance() : this.unknownFields;
        }

        static {
            ProtoMessage2 protoMessage2 = new ProtoMessage2();
            DEFAULT_INSTANCE = protoMessage2;
            // Registering DEFAULT_INSTANCE here lets the library find the default for this class.
            GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
        }
    }
