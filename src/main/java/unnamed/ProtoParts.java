/*
 * Small stand-ins for the protobuf-lite copies (Defaults, IntConstants, ConstantsHolder, MessageSchema
 * and the message classes): singletons that are only read to initialize their class, the parameter types
 * of protobuf's package-private Schema, the enum verifiers of the messages' field info and the enum
 * lookup ConfigMessage uses. Written from those callers; the real runtime keeps these package-private.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class ProtoParts {

    /** The schema registry (protobuf's Protobuf singleton); callers only read INSTANCE. */
    public static final class MessageSchemas {
        public static final MessageSchemas INSTANCE = new MessageSchemas();
    }

    /** A protobuf schema-registry singleton that ConstantsHolder reads to initialize it. */
    public static final class SchemaRegistry {
        public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    }

    /** A merged factory; kind only tells which one it stands for. */
    public static final class VariantFactory {
        public VariantFactory(byte kind) {
        }
    }

    /** Decoding state passed to MessageSchema.mergeFromBytes (protobuf's ArrayDecoders.Registers). */
    public static final class ParseContext {
        public final ExtensionRegistryLite extensionRegistry;

        public ParseContext(ExtensionRegistryLite extensionRegistry) {
            this.extensionRegistry = extensionRegistry;
        }
    }

    /** The field writer MessageSchema.writeTo writes to (protobuf's Writer). */
    public interface SchemaWriter {
    }

    /**
     * Enum verifiers named in the messages' field info. The enums behind them are not in the copies, so
     * they are left unset: protobuf-lite skips the range check when a field's verifier is null.
     */
    public static final class EnumVerifiers {
        public static Internal.EnumVerifier GENDER_PREF;
        public static Internal.EnumVerifier SIZE_MODE;
        public static Internal.EnumVerifier FEATURE_FIELD;
        public static Internal.EnumVerifier TIMEOUT;
        public static Internal.EnumVerifier MODE;
    }

    public static final class NumberUtils {
        /**
         * The enum value stored under a field number, 0 when there is none. The enum's table is not in the
         * copies, so every stored number stands for itself.
         */
        public static int normalize(int number) {
            return number;
        }
    }
}
