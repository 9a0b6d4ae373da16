package h2

import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao

/**
 * Database blocks merged by kind, run with the connection; only kind 13 is written: WorkManager's progress insert,
 * handed on to the served WorkProgressDao (whose insert takes no connection).
 */
class l(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = when (kind) {
        13 -> (first as WorkProgressDao).insert(second as WorkProgress)
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
