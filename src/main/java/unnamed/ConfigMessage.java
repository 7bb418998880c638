/*
 * Protocol-buffer lite message with four float ratios, a flag word, a mode and a timeout that
 * defaults to 15000 ms. dynamicMethod answers the runtime's requests according to the ordinal of
 * the requested operation. The static block registers the single default instance. Case 5 returns
 * that instance, and the message-info and builder cases refer to it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoParts.EnumVerifiers;
import unnamed.ProtoParts.NumberUtils;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int flags;
    private float opacity,
            heightRatio,
            widthRatio,
            depthRatio;
    private int timeoutMs = 1000 * 15;
    private int mode;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object unused) {
        // Ordinal 0 breaks out of the switch to return 1, so the memoized initialization check
        // always reports initialized. Ordinals without a case, such as 1, return null.
        switch (methodToInvoke.ordinal()) {
            case 0: {
                break;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", EnumVerifiers.TIMEOUT, "", EnumVerifiers.MODE, ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                MethodInvoker pair = new MethodInvoker(ConfigMessage.DEFAULT_INSTANCE, (byte) 8);
                return pair;
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
        return (byte) 1;
    }

    public final float getWidthRatio() {
        return this.widthRatio;
    }

    public final float getHeightRatio() {
        return this.heightRatio;
    }

    /**
     * A normalized value of 0 is replaced by 15001, so this getter never returns 0.
     */
    public final int getTimeoutMs() {
        int raw = this.timeoutMs;
        int value = NumberUtils.normalize(raw);
        if(value == 0) {
            return 1 + 15000;
        }

        return value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
