/*
 * An event store as its users here call it: the transport's SQLite event table (delete by ids,
 * dropped-event counts) and the crash tracer's event log (record).
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

public interface EventStore {

    SQLiteDatabase getDatabase();

    void recordDropped(long count, DropReason reason, String key);

    void record(Collection events);

    /** The ids joined for an SQL IN list, such as "(1, 2, 3)". */
    static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) list.append(", ");
            list.append(id);
        }
        return list.append(')').toString();
    }

    enum DropReason {
        INVALID_PAYLOD
    }
}
