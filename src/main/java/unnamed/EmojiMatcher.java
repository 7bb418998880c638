/*
 * Matching cursor over an emoji trie that starts at root. It tracks the current node, a position,
 * the last code point seen and a pending node.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMatcher {

    public final EmojiNode root;
    public byte state = 1;
    public EmojiNode current;
    public int index;
    public int lastCodePoint;
    public EmojiNode pendingNode;

    public EmojiMatcher(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Returns to the initial state at root. lastCodePoint and pendingNode are left as they were.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.index = 0;
    }

    public final boolean isEmojiPresentation() {
        MetadataItem item = this.current.metadata.getMetadataItem();
        int offset = item.fieldOffset(6);
        // If field 6 is absent (offset 0) or stored as zero, the answer depends on whether the
        // last code point was U+FE0F. Otherwise the metadata alone answers true.
        if (offset == 0 || ((ByteBuffer) item.buffer).get(offset + item.position) == 0) {
            // 65039 is the emoji variation selector U+FE0F
            return this.lastCodePoint == 65039;
        }
        return true;
    }
}
