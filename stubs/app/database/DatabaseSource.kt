package app.database

import app.background.CapacityUtil

/** Stand-in: a source that runs a block for a request (app.db.SuspendTask kind 1). */
interface DatabaseSource {
    suspend fun execute(request: CapacityUtil, block: suspend (Any?) -> Any?): Any?
}
