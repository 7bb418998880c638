/*
 * Exposes a constant zero default and forces MessageSchemas to initialize when this class loads.
 */
package unnamed;

import unnamed.ProtoParts.MessageSchemas;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the instance makes sure MessageSchemas is initialized.
        var schema = MessageSchemas.INSTANCE;
    }
}
