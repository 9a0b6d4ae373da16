package dbcontext

import database.Database
import kotlin.coroutines.CoroutineContext

/** Room's choice of context for a database's work (a stand-in: reads and writes both run on its query context). */
object DatabaseContexts {
    @JvmStatic
    fun coroutineContextFor(database: Database, readOnly: Boolean): CoroutineContext = database.queryContext
}
