/*
 * Thrown by a ByteReader asked for a byte past the end of its data.
 */
package unnamed;

import java.io.IOException;

public final class EndOfDataException extends IOException {
}
