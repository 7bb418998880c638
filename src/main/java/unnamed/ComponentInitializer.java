/*
 * The factory of a value component (kind 1, DependencyFactory.credentials): it hands out the
 * value it was made with.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentInitializer implements ComponentFactory {
    public final Object value;
    public final byte kind;

    public ComponentInitializer(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return value;
    }
}
