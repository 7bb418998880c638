/*
 * Base of the insertion-ordered maps: value holds the entries in a LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MapBase {
    public final Object value = new LinkedHashMap();
    public final byte kind;

    public MapBase(byte kind) {
        this.kind = kind;
    }
}
