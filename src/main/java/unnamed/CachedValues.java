/*
 * Immutable snapshot that copies seven fields from a ValueBundle into typed final fields.
 */
package unnamed;

public final class CachedValues {

    public final Long longValue;

    public final ValueKind kind;

    public final ValueSource source;

    public final Integer firstCount;

    public final Integer secondCount;

    public final Integer thirdCount;

    public final Integer fourthCount;

    /**
     * Each field is cast from the bundle. A null passes through unchanged, while a value of
     * another type throws ClassCastException here.
     */
    public CachedValues(ValueBundle bundle) {
        this.longValue = (Long) bundle.longValue;
        this.kind = (ValueKind) bundle.kind;
        this.source = (ValueSource) bundle.source;
        this.firstCount = (Integer) bundle.firstCount;
        this.secondCount = (Integer) bundle.secondCount;
        this.thirdCount = (Integer) bundle.thirdCount;
        this.fourthCount = (Integer) bundle.fourthCount;
    }
}
