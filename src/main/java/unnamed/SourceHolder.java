/*
 * Holds one SourceWrapper reference, fixed at construction.
 */
package unnamed;

public final class SourceHolder {
    public final SourceWrapper source;

    public SourceHolder(SourceWrapper sourceWrapper) {
        this.source = sourceWrapper;
    }
}
