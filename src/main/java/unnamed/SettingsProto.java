/*
 * Protobuf lite message holding age bounds, gender preference, size mode, a timestamp, an enabled
 * flag and a label. Static setters write a field and set its bit in presenceBits so the value
 * counts as explicitly present. dynamicMethod answers the runtime's requests for message info,
 * instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoParts.EnumVerifiers;

public final class SettingsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Presence bits set by the setters shown: 1 minAge, 2 maxAge, 4 genderPref, 8 sizeMode, 32
     * timestamp.
     */
    private int presenceBits;

    private int minAge;

    private int maxAge;

    private int genderPref;

    private int sizeMode;

    private long timestamp;

    private boolean enabled;

    private String label = "";

    /**
     * Created and registered in the static block, before any builder can be made from it.
     */
    private static final SettingsProto DEFAULT_INSTANCE;

    static {
        SettingsProto m_instance = new SettingsProto();
        DEFAULT_INSTANCE = m_instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, m_instance);
    }

    public static DelegateWrapper newBuilder() {
        return (DelegateWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMinAge(SettingsProto proto, int v) {
        proto.presenceBits |= 1;
        proto.minAge = v;
    }

    public static void setTimestamp(SettingsProto m, long v) {
        m.presenceBits |= 32;
        m.timestamp = v;
    }

    public static void setMaxAge(SettingsProto proto, int v) {
        proto.presenceBits |= 2;
        proto.maxAge = v;
    }

    public static void setGenderPref(SettingsProto m, int v) {
        // Stores the value minus one, so a caller's 3 is kept as 2; sizeMode below uses the same
        // offset.
        m.genderPref = v - 1;
        m.presenceBits |= 4;
    }

    public static void setSizeMode(SettingsProto m, int v) {
        m.sizeMode = v - 1;
        m.presenceBits |= 8;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object generatedMessage, Object unused) {
        // Switches on ordinal, so the cases follow MethodToInvoke's declaration order. 0 reports
        // the message as initialized, 2 builds message info, 3 makes an empty instance, 4 a
        // builder over the default instance, and 5 returns that instance. The rest return null.
        switch (i.ordinal())
        {
            case 0:
                return (byte) 1;
            case 2: {
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[] { "",
                                "",
                                "",
                                "",
                                EnumVerifiers.GENDER_PREF,
                                "",
                                EnumVerifiers.SIZE_MODE,
                                "",
                                "",
                                "" });
            }
            case 3:
                return new SettingsProto();
            case 4:
                return new DelegateWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                return null;
        }
    }

}
