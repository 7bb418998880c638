/*
 * Line reader of the disk cache journal (Glide's StrictLineReader, package-private there); its
 * lines are decoded in charset.
 */
package unnamed;

import java.nio.charset.Charset;

public class LineReader {
    public Charset charset;
}
