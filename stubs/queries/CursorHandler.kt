package queries

import android.database.Cursor
import builders.ReportBuilder
import eventstore.EventStore
import metrics.DropReason
import reports.DroppedCount

/**
 * datatransport's SQLiteEventStore.loadClientMetrics cursor step (kind 6): rows of (log source,
 * reason, dropped count) grouped by source into [map], then into the report [builder] builds.
 */
class CursorHandler(
    private val store: EventStore,
    private val map: MutableMap<Any, Any>,
    private val builder: ReportBuilder,
    @JvmField val kind: Int,
) {
    fun apply(cursor: Cursor): Any {
        while (cursor.moveToNext()) {
            val reasonNumber = cursor.getInt(1)
            @Suppress("UNCHECKED_CAST")
            val rows = map.getOrPut(cursor.getString(0)) { ArrayList<DroppedCount>() } as MutableList<DroppedCount>
            rows.add(DroppedCount(DropReason.values().firstOrNull { it.number == reasonNumber }, cursor.getLong(2)))
        }
        builder.items.addAll(map.entries.map { it.key to it.value })
        return builder.build()
    }
}
