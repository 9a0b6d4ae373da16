package app.talk

import functions.ValueCallback2
import sqlite.DbConnection

// Writes the items through one of the DAO's adapters, chosen by caseIndex.
class ConnectionWriteAction(val owner: TalkOfflineDao, val items: java.util.ArrayList<Any?>, val caseIndex: Int) : ValueCallback2 {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as DbConnection
        // caseIndex 0 writes through upsertAdapter, and any other value falls back to
        // insertAdapter.
        when (caseIndex) {
            0 -> owner.upsertAdapter.insertAll(connection, items)
            else -> owner.insertAdapter.insertAll(connection, items)
        }
        return Unit
    }
}
