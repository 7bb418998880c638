/*
 * A protobuf-lite message with a float weight, two int fields, a string label and a float scale,
 * of which only weight and label have getters. The static block registers one shared default
 * instance. dynamicMethod answers the runtime by MethodToInvoke ordinal: initialized state,
 * message info, a new instance, an invoker wrapping the default, and the default itself.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoParts.EnumVerifiers;

public final class FeatureMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FeatureMessage DEFAULT_INSTANCE;

    static {
        FeatureMessage instance = new FeatureMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FeatureMessage.class, instance);
    }

    private float weight;

    private int flagsA;
    private int flagsB;

    private String label;
    private float scale;

    /**
     * The label starts as an empty string rather than null, and the floats start at zero.
     */
    public FeatureMessage() {
        this.weight = 0.0f;
        this.scale = 0.0f;
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object iVar, Object unused) {
        switch (i.ordinal()) {
            case 0:
                // Ordinal 0 returns 1, reporting the message as initialized.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.FEATURE_FIELD, "", "", ""});
            case 3:
                return new FeatureMessage();
            case 4:
                return new MethodInvoker(DEFAULT_INSTANCE, (byte) 4);
            case 5:
                return DEFAULT_INSTANCE;
            // The remaining ordinals, such as the set-initialized and parser requests, return
            // null.
            default:
                return null;
        }
    }

    public final float getWeight() {
        return weight;
    }

    public final String getLabel() {
        return label;
    }

}
