package roomflows

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

/** Room's query flow (FlowUtil.createFlow) under an invented name: reruns [block] whenever one of [tables] changes. */
object RoomFlows {
    @JvmStatic
    fun createFlow(db: RoomDatabase, tables: Array<String>, block: (ka.a_2?) -> Any?): Flow<Any?> =
        createFlow(db, false, tables) { connection -> block(ka.a_2.of(connection)) }
}
