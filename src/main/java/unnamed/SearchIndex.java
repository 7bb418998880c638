/* A payment SDK index, as CallbackHolder keeps it. */
package unnamed;

public final class SearchIndex {
}
