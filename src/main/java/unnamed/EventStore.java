/*
 * An event store as its users here call it: the transport's SQLite event table (delete by ids,
 * dropped-event counts) and the crash tracer's drop and event logs (read, restore, record).
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

public interface EventStore {

    SQLiteDatabase getDatabase();

    void recordDropped(long count, DropReason reason, String key);

    List readAll();

    void restore(Object drops);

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
