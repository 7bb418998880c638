/*
 * Schema-info factory chosen by kind. DEFAULT (kind 0) serves generated message classes, those
 * with a static DEFAULT_INSTANCE: it asks that instance's dynamicMethod for its info (index 3).
 * Every other kind is the empty factory, which supports no class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MultiInfoFactory implements ClassLookup {
    public static final MultiInfoFactory DEFAULT = new MultiInfoFactory((byte) 0);
    public final byte kind;

    public MultiInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasAdapter(Class clazz) {
        if (kind != 0) {
            return false;
        }
        try {
            clazz.getDeclaredField("DEFAULT_INSTANCE");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @Override
    public final RawMessageInfo getTypeAdapter(Class clazz) {
        if (!hasAdapter(clazz)) {
            throw new IllegalStateException("This should never be called.");
        }
        try {
            Field field = clazz.getDeclaredField("DEFAULT_INSTANCE");
            field.setAccessible(true);
            Object message = field.get(null);
            for (Method method : clazz.getMethods()) {
                if (method.getName().equals("dynamicMethod") && method.getParameterTypes()[0] == int.class) {
                    return (RawMessageInfo) method.invoke(message, 3, null);
                }
            }
            throw new NoSuchMethodException("dynamicMethod");
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
        }
    }
}
