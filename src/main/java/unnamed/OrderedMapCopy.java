/*
 * Map wrapper whose constructor copies every entry of another MapBase's LinkedHashMap into its
 * own, keeping insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapCopy extends MapBase {
    
    public OrderedMapCopy(MapBase mapBase) {
        super((byte) 1);
        mapBase.getClass();
        ((LinkedHashMap) this.value).putAll((LinkedHashMap) mapBase.value);
    }

    public OrderedMapCopy(int i) {
        this(MapDefaults.DEFAULT);
    }
}
