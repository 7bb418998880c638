/* The payment SDK's config class; SubsActivity reads its token only to load it. */
package unnamed;

public final class AppConfig {
    public static final ServiceToken token = new ServiceToken();
}
