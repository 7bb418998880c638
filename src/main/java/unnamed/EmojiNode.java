/*
 * A node of the emoji trie EmojiMatcher walks, with the metadata of the emoji that ends here.
 */
package unnamed;

public final class EmojiNode {
    public Metadata metadata;

    /** The metadata of one emoji, kept as its flatbuffers record. */
    public static final class Metadata {
        public final MetadataItem item;

        public Metadata(MetadataItem item) {
            this.item = item;
        }

        public final MetadataItem getMetadataItem() {
            return item;
        }
    }
}
