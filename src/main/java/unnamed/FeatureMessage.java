package unnamed;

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

    public FeatureMessage() {
        this.weight = 0.0f;
        this.scale = 0.0f;
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite iVar) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueChecks.FIELD_VERIFIER, "", "", ""});
            case 3:
                return new FeatureMessage();
            case 4:
                return new MethodInvoker(DEFAULT_INSTANCE, (byte) 4);
            case 5:
                return DEFAULT_INSTANCE;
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
