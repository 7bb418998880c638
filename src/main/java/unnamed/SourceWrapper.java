/* An observer adapter of the payment SDK, as SourceHolder keeps it. */
package unnamed;

public final class SourceWrapper {
}
