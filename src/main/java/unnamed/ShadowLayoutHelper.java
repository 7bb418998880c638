/*
 * Subclass of BaseLayoutHelper that adds nothing and only passes its ContextHolder up.
 */
package unnamed;

public final class ShadowLayoutHelper extends BaseLayoutHelper
{
    public ShadowLayoutHelper(final ContextHolder contextHolder) {
        super(contextHolder);
    }
}
