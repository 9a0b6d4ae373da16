package queries

import android.database.Cursor
import builders.ReportBuilder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import eventstore.EventStore

/**
 * datatransport's SQLiteEventStore.loadClientMetrics cursor step (kind 6): rows of (log source,
 * reason, dropped count) grouped by source into [map], then as the library's LogSourceMetrics into the report [builder] builds.
 */
class CursorHandler(
    private val store: EventStore,
    private val map: MutableMap<Any, Any>,
    private val builder: ReportBuilder,
    @JvmField val kind: Int,
) {
    /**
     * Unlike the library step, which also sets the time window, global metrics and app namespace,
     * this adds only the per-source metrics before build.
     */
    fun apply(cursor: Cursor): Any {
        while (cursor.moveToNext()) {
            val reasonNumber = cursor.getInt(1)
            @Suppress("UNCHECKED_CAST")
            val rows = map.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == reasonNumber } ?: LogEventDropped.Reason.REASON_UNKNOWN
            rows.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build())
        }
        @Suppress("UNCHECKED_CAST")
        map.forEach { (source, rows) ->
            builder.items.add(LogSourceMetrics.newBuilder().setLogSource(source as String).setLogEventDroppedList(rows as List<LogEventDropped>).build())
        }
        return builder.build()
    }
}
