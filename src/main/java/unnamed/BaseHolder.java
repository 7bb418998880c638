/*
 * Base of the Map.Entry views (MapEntry) and holders (ObjectWrapper); an entry that a subclass
 * does not back cannot be read or changed.
 */
package unnamed;

import java.util.Map;

public class BaseHolder implements Map.Entry {
    public BaseHolder() {
    }

    public BaseHolder(int kind) {
    }

    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
