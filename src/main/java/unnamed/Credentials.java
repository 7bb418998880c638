/*
 * A library's name and version, as the Firebase platform-info components report them.
 */
package unnamed;

public final class Credentials {
    public final String name;
    public final String version;

    public Credentials(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
