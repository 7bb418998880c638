/*
 * Asks each of its factories in turn for a message class's schema info; the first factory that
 * supports the class answers.
 */
package unnamed;

public final class CompositeInfoFactory implements ClassLookup {
    public ClassLookup[] factories;

    public CompositeInfoFactory() {
    }

    public CompositeInfoFactory(ClassLookup[] factories) {
        this.factories = factories;
    }

    @Override
    public final boolean hasAdapter(Class clazz) {
        for (ClassLookup factory : factories) {
            if (factory.hasAdapter(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final RawMessageInfo getTypeAdapter(Class clazz) {
        for (ClassLookup factory : factories) {
            if (factory.hasAdapter(clazz)) {
                return factory.getTypeAdapter(clazz);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + clazz.getName());
    }
}
