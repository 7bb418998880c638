/*
 * Stand-in for the transport runtime's event database helper (its SchemaManager is not public):
 * the database name and schema version it opens, over a context.
 */
package unnamed;

import android.content.Context;

public final class EventsStore {
    /**
     * The schema version of the transport runtime's event database.
     */
    public static final byte TYPE = 4;
    public final byte version;
    public final Context context;
    public final String name;

    public EventsStore(byte version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
