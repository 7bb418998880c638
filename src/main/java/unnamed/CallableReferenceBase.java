/*
 * Base for callable references that records a bound receiver, an owning class, a name, a signature
 * string and whether the owner is top-level, and resolves that owner to a container key through
 * ReflectionFactory.
 */
package unnamed;

import java.io.Serializable;

import kotlin.reflect.KCallable;

public abstract class CallableReferenceBase implements KCallable, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Returns this object itself; the getClass call only throws if the static factory is null.
     */
    public KCallable getReflected() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    public final Key getOwnerContainer() {
        boolean topLevel = this.isTopLevel;
        Class<?> cls = this.owner;
        // Top-level owners are wrapped in a ClassKey, and all others go through toKClass.
        if (topLevel) {
            ReflectionFactory.factory.getClass();
            return new ClassKey(cls);
        }
        return ReflectionFactory.toKClass(cls);
    }

    /**
     * Transient, so it is left out when the reference is serialized.
     */
    public transient KCallable reflected;
}
