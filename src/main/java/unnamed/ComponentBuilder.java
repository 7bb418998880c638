/*
 * Gathers the parts of one component (interface keys it provides, dependencies, registries, a
 * factory, a name and two flags) and turns them into a ComponentSpec. Callers create the builder
 * with at least one interface, fill the public fields and call addDependency, then call build.
 * Every collection is a HashSet, so adding the same key or dependency twice keeps one copy.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Preconditions;

import java.util.Collections;
import java.util.HashSet;

public final class ComponentBuilder {

  public ComponentFactory factory;
  public String name = null;
  public boolean singleton = false;
  public boolean eagerInit = false;
  public final HashSet<InterfaceKey> providedInterfaces = new HashSet<>();
  public final HashSet<Dependency> dependencies = new HashSet<>();
  public final HashSet registries = new HashSet<>();

  public ComponentBuilder(InterfaceKey first, InterfaceKey... rest) {
    // The first key is added without a null check; only the keys in rest are checked, and all of
    // them are checked before any is added.
    providedInterfaces.add(first);
    for (InterfaceKey k : rest) {
      Preconditions.checkNotNull(k, "Null interface");
    }
    Collections.addAll(providedInterfaces, rest);
  }

  public ComponentBuilder(Class<?> first, Class<?>... rest) {
    providedInterfaces.add(InterfaceKey.of(first));
    for (Class<?> i : rest) {
      Preconditions.checkNotNull(i, "Null interface");
      providedInterfaces.add(InterfaceKey.of(i));
    }
  }

  public void addDependency(Dependency dep) {
    InterfaceKey key = dep.anInterface;
    // A component that needed one of its own interfaces could never be satisfied, so such a
    // dependency is refused with IllegalArgumentException.
    Preconditions.checkArgument(!providedInterfaces.contains(key), "Components are not allowed to depend on interfaces they themselves provide.");
    dependencies.add(dep);
  }

  public ComponentSpec build() {
    Preconditions.checkState(factory != null, "Missing required property: factory.");
    // The interface and dependency sets are copied, so later builder changes do not reach the
    // spec. registries is handed over as it is, and the flags become 1 or 0.
    return new ComponentSpec(
      name,
      new HashSet<>(providedInterfaces),
      new HashSet<>(dependencies),
      singleton ? 1 : 0,
      eagerInit ? 1 : 0,
      factory,
      registries);
  }
}
