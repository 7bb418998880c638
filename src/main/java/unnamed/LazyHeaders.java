/*
 * Holds header names mapped to lists of StringHeaderFactory entries. On first request it builds,
 * once, a read-only map of each name to its values joined by commas. getHeaders uses
 * double-checked locking on the volatile field c, so concurrent callers build it once and all see
 * the same map. Equality and hashing use only the source map, never the cached result.
 */
package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Header values kept as lists; they are joined with commas when first requested.
 */
public final class LazyHeaders implements Headers {
    public final Map headers;
    /**
     * Null until the first getHeaders call; volatile so the unlocked check sees a map published by
     * another thread.
     */
    public volatile Map c;

    public LazyHeaders(Map headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    public Map getHeaders() {
        if (c == null) {
            synchronized (this) {
                if (c == null) {
                    c = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return c;
    }

    public HashMap generateHeaders() {
        HashMap result = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            List values = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                StringHeaderFactory factory = (StringHeaderFactory) values.get(i);
                String value = factory.value;
                // Empty values are skipped, and a name whose joined value ends up empty is left
                // out; for example values a and b give a,b.
                if (!TextUtils.isEmpty(value)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(value);
                }
            }
            String value = sb.toString();
            if (!TextUtils.isEmpty(value)) {
                result.put((String) entry.getKey(), value);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{headers=" + headers + '}';
    }
}
