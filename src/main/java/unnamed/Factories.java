/*
 * Static factories: createAdapter pairs a Completer with the startup ProfileInstallerAdapter in a
 * FactoryBuilder, and wrap null-checks a Completer and returns it inside a LazyStore.
 */
package unnamed;

public abstract class Factories {
    public static FactoryResult createAdapter(Completer serviceAccount) {
        ProfileInstallerAdapter profileInstallerAdapter = ProfileInstallerAdapter.STARTUP_INSTANCE;
        FactoryBuilder builder = new FactoryBuilder();
        builder.creator = serviceAccount;
        builder.instance = profileInstallerAdapter;
        return builder;
    }

    public static LazyStore wrap(Completer completer) {
        completer.getClass();
        return new LazyStore(completer);
    }
}
