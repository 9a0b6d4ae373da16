package app.database

import androidx.room.util.performSuspending
import app.background.ConfigSource
import app.coroutines.Continuation
import app.flow.Consumer2
import app.flow.Flow
import app.functions.ValueCallback2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The collectors of FlowMapper's map flows, picked by kind. Kind 0 is Room's createFlow step: each
 * invalidation of the observed tables runs the query block read-only on the database and hands its
 * result on; collected as a flow itself, it runs the block once. Nothing in the sources says how
 * kind 3 (two strings) maps a value, so it hands each value on as it comes.
 */
class CallParams private constructor(
    private val collector: Consumer2?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Consumer2, Flow {
    constructor(collector: Consumer2, database: ConfigSource, block: ValueCallback2, kind: Int) :
        this(collector, database as Any, block as Any, kind)

    constructor(collector: Consumer2, first: String, second: String, kind: Int) :
        this(collector, first as Any, second as Any, kind)

    @Suppress("UNCHECKED_CAST")
    private suspend fun query(): Any? =
        performSuspending(first as ConfigSource, true, false, second as (androidx.sqlite.SQLiteConnection) -> Any?)

    override suspend fun emit(value: Any?) {
        collector!!.emit(if (kind == 0) query() else value)
    }

    override fun collect(collector: Consumer2, continuation: Continuation): Any? {
        val run: suspend () -> Unit = { if (kind == 0) collector.emit(query()) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
