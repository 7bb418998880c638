/*
 * Loads a module class by name and instantiates it reflectively; every path ends in an exception,
 * so loadModule never returns normally.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class GlideModules {
    /**
     * Always throws, wrapping the reflective failure with the class name, so the throw null lines
     * after its calls are never reached.
     */
    public static void throwInstantiationError(Class<?> obj, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + obj, reflectiveOperationException);
    }

    public static void loadModule(String str) {
        try {
            Class<?> cls = Class.forName(str);
            try {
                // Needs an accessible no-argument constructor; a missing, inaccessible or throwing
                // constructor ends in throwInstantiationError.
                Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                // No instantiated class is accepted as a module.
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + newInstance);
            } catch (InstantiationException e) {
                throwInstantiationError(cls, e);
                throw null;
            } catch (IllegalAccessException e2) {
                throwInstantiationError(cls, e2);
                throw null;
            } catch (NoSuchMethodException e3) {
                throwInstantiationError(cls, e3);
                throw null;
            } catch (InvocationTargetException e4) {
                throwInstantiationError(cls, e4);
                throw null;
            }
        } catch (ClassNotFoundException e5) {
            // A class that cannot be found surfaces as IllegalArgumentException with the original
            // cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
    }
}
