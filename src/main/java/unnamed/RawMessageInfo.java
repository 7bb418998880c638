/*
 * The schema description of a generated message (protobuf-lite's RawMessageInfo): its default
 * instance, the encoded field info and the objects that info refers to.
 */
package unnamed;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
