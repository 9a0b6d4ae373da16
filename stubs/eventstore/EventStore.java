package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import events.EventKey;
import events.EventPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import metrics.DropReason;

/**
 * datatransport's SQLiteEventStore under an invented name (a copy: callers read its fields): events, their transport
 * contexts and the dropped-event counts in SQLite, in the library's tables.
 */
public final class EventStore implements EventStoreApi, ClientHealthRecorder {
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper, StoreConfig config) {
        this.helper = helper;
        this.config = config;
    }

    /**
     * Opens the database straight from the helper with no retry while it is locked, unlike the
     * library's getDb, which retries until its lock timeout.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase database() {
        return getDatabase();
    }

    /** datatransport's wall-time Clock. */
    public interface WallClock {
        long currentTime();

        /** The library's Clock.getTime. */
        default long getTime() {
            return currentTime();
        }
    }

    /**
     * Fixed to System.currentTimeMillis, where the library takes its wall clock as an injected
     * dependency.
     */
    public final WallClock clock = System::currentTimeMillis;

    /** tryWithCursor: the handler's answer for the cursor, which is closed after. */
    public static Object readCursor(Cursor cursor, queries.CursorHandler handler) {
        try {
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDropped(int count, DropReason reason, String logSource) {
        recordDropped((long) count, reason, logSource);
    }

    /** The records' ids as an SQL list, for example "(4,7,9)". */
    public static String toIdList(Iterable<?> records) {
        StringBuilder sb = new StringBuilder("(");
        Iterator<?> it = records.iterator();
        while (it.hasNext()) {
            sb.append(((EventRecord) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** inTransaction: fn's answer for the database, in one transaction. */
    public Object inTransaction(DatabaseFunction fn) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = fn.applyToDatabase(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, String.valueOf(reason.number)};
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the key's transport context, oldest row first. */
    public ArrayList<EventRecord> loadEvents(SQLiteDatabase db, EventKey key, int limit) {
        ArrayList<EventRecord> events = new ArrayList<>();
        String priority = String.valueOf(PriorityMapping.toInt(key.priority.priority));
        String sql = "SELECT e._id, e.transport_name, e.code, e.payload, e.timestamp_ms, e.uptime_ms, e.payload_encoding FROM events e JOIN transport_contexts t ON e.context_id = t._id"
                + " WHERE t.backend_name = ? AND t.priority = ? AND " + (key.extras == null ? "t.extras IS NULL" : "t.extras = ?")
                + " ORDER BY e._id LIMIT ?";
        String[] args = key.extras == null
                ? new String[]{key.backendName, priority, String.valueOf(limit)}
                : new String[]{key.backendName, priority, Base64.encodeToString(key.extras, Base64.DEFAULT), String.valueOf(limit)};
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                Integer code = cursor.isNull(2) ? null : cursor.getInt(2);
                // A row with no encoding is protobuf, as in the library.
                EncodedPayload bytes = new EncodedPayload(Encoding.of(cursor.isNull(6) ? "proto" : cursor.getString(6)), cursor.getBlob(3));
                // Metadata always comes back empty, and only the events table's payload column is
                // read, unlike the library, which also loads event_metadata rows and payloads
                // split into event_payloads.
                EventPayload payload = new EventPayload(cursor.getString(1), code, bytes, cursor.getLong(4), cursor.getLong(5), new HashMap<>());
                events.add(new EventRecord(cursor.getLong(0), key, payload));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
