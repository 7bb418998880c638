/*
 * Holds one static DecodePathLoader shared by all instances, built from Object types and a single
 * DecodeStage with a ModeHandler tagged 2. Each instance also has its own state: a CompactMap
 * cache and a lastKey reference that starts empty.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {
    public static final DecodePathLoader DEFAULT_SPEC = new DecodePathLoader(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodeStage(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new ModeHandler((byte) 2),
                    null
            )),
            null
    );
    public final CompactMap cache = new CompactMap(0);
    public final AtomicReference lastKey = new AtomicReference();
}
