/*
 * Supplies a transport named FIREBASE_ML_SDK. The payload encoding and transformer are chosen by a
 * byte fixed at construction, and each get call asks the TransportSource anew.
 */
package unnamed;

public final class TransportFactorySupplier implements ValueProvider {
    public final byte type;
    public final TransportSource transport;

    public TransportFactorySupplier(TransportSource transportSource, byte b) {
        this.type = b;
        this.transport = transportSource;
    }

    @Override
    public final Object get() {
        byte b = this.type;
        TransportSource transportSource = this.transport;
        // Types 0, 2 and 4 use json encoding, and 1 and 3 use proto. Any other value, including
        // negatives, falls to proto with ByteTransformer(18). Types 4 and default build a new
        // transformer on every call, while the others reuse shared instances.
        switch (b) {
            case 0:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), Clock.INSTANCE);
            case 1:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), ProtoEventTransformer.INSTANCE);
            case 2:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), ProfileInstallerAdapter.COMPRESSED_INSTANCE);
            case 3:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), ProviderRegistry.INSTANCE);
            case 4:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), new JsonEventTransformer());
            default:
                return transportSource.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), new ByteTransformer((byte) 18));
        }
    }
}
