/*
 * A serializable type with no state, exposing one shared INSTANCE that is created when the class
 * loads.
 */
package unnamed;

import java.io.Serializable;

public final class Sentinel implements Serializable {
    public static final Sentinel INSTANCE = new Sentinel();
}
