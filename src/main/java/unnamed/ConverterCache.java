/*
 * Holds one static LoadPath shared by all instances, built from Object types and a single
 * DecodePath with a UnitTranscoder. Each instance also has its own state: an ArrayMap cache and a
 * lastKey reference that starts empty.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {
    public static final LoadPath DEFAULT_SPEC = new LoadPath(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    UnitTranscoder.get(),
                    null
            )),
            null
    );
    public final ArrayMap cache = new ArrayMap(0);
    public final AtomicReference lastKey = new AtomicReference();
}
