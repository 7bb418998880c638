/*
 * Builds eagerly initialized Component registrations for Credentials, either around a ready
 * Credentials instance made from key and value, or with a declared Context dependency and a
 * CallbackDispatcher factory bound to scopeId and scope.
 */
package unnamed;

import android.content.Context;

public abstract class DependencyFactory {

    public static ComponentSpec credentials(String key, String value) {
        Credentials credentials = new Credentials(key, value);
        ComponentBuilder builder = new ComponentBuilder(Credentials.class);
        builder.eagerInit = true;
        builder.factory = new ComponentInitializer(credentials, (byte) 1);
        return builder.build();
    }

    public static ComponentSpec credentialsWithContext(String scopeId, ComponentScope scope) {
        ComponentBuilder builder = new ComponentBuilder(Credentials.class);
        builder.eagerInit = true;
        builder.addDependency(Dependency.required(Context.class));
        builder.factory = new CallbackDispatcher(scopeId, scope, (byte) 5);
        return builder.build();
    }
}
