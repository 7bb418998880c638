/*
 * Base of the layout helpers made from a ContextHolder (ShadowLayoutHelper); it declares nothing
 * else.
 */
package unnamed;

public abstract class BaseLayoutHelper {
    public BaseLayoutHelper(ContextHolder contextHolder) {
    }
}
