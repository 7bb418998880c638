/*
 * Stand-in for the components library's Component, as ComponentBuilder.build makes it: the
 * interfaces a component provides, what it depends on, how it is instantiated and the factory
 * that creates it.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class ComponentSpec {
    public final String name;
    public final Set<InterfaceKey> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedEvents;

    public ComponentSpec(String name, Set<InterfaceKey> providedInterfaces, Set<Dependency> dependencies, int instantiation, int type, ComponentFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
