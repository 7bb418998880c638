/*
 * Loose set of values that CachedValues copies into typed fields: a long, a ValueKind, a
 * ValueSource and four counts.
 */
package unnamed;

public class ValueBundle {
    public Object longValue;
    public Object kind;
    public Object source;
    public Object firstCount;
    public Object secondCount;
    public Object thirdCount;
    public Object fourthCount;
}
