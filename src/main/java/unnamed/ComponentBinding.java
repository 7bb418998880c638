/*
 * Runtime-retained annotation that ties its target to one ComponentType value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentBinding {
    ComponentType value();
}
