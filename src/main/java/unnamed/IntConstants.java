/*
 * Provides ZERO, assigned in a static block so it is not a compile-time constant; reading it loads
 * this class and, with it, MessageSchemas.
 */
package unnamed;

import unnamed.ProtoParts.MessageSchemas;

public abstract class IntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        // forces MessageSchemas to initialize
        MessageSchemas messageSchemas = MessageSchemas.INSTANCE;
    }
}
