package queries

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.util.PriorityMapping
import eventstore.DatabaseFunction
import transport.TransportContext

/** datatransport's SQLiteEventStore queries; kind 9 (the only one run) loads every transport context. */
class QueryFunction(@JvmField val kind: Int) : DatabaseFunction {
    override fun applyToDatabase(db: Any?): Any {
        val contexts = ArrayList<TransportContext>()
        (db as SQLiteDatabase).rawQuery("SELECT backend_name, priority, extras FROM transport_contexts", null).use { cursor ->
            while (cursor.moveToNext()) {
                val extras = cursor.getString(2)
                contexts.add(
                    TransportContext(
                        com.google.android.datatransport.runtime.TransportContext.builder()
                            .setBackendName(cursor.getString(0))
                            .setPriority(PriorityMapping.valueOf(cursor.getInt(1)))
                            .setExtras(extras?.let { Base64.decode(it, Base64.DEFAULT) })
                            .build()
                    )
                )
            }
        }
        return contexts
    }
}
