/*
 * Stand-in for ML Kit's component registry (MlKitContext), which PhotoTask asks for the face
 * detector factory; ML Kit's native face model can't load on the JVM here. It holds the one
 * FaceDetectorFactory stand-in.
 */
package unnamed;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final FaceDetectorFactory faceDetectors = new FaceDetectorFactory();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class type) {
        return type == FaceDetectorFactory.class ? this.faceDetectors : null;
    }
}
