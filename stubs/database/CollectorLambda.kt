package database

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors merged by kind. Kind 0 (Room's observed-tables flow): each set of invalidated table
 * ids (IntArray) that touches tableIds is passed on to the downstream collector as the names of those
 * tables; lastValue keeps the last names sent. Kind 4 (a lazy list's visible range): each visible
 * index range (IntRange) that overlaps range calls onChange with target.
 */
class CollectorLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 4) {
            val visible = value as IntRange
            val range = fourth as IntRange
            if (visible.first <= range.last && range.first <= visible.last) (second as (Any?) -> Any?)(third)
            return
        }
        val lastValue = first as Ref.ObjectRef<Any?>
        val names = third as Array<String>
        val tableIds = fourth as IntArray
        val invalidated = value as IntArray
        val touched = tableIds.indices.filter { tableIds[it] in invalidated }.map { names[it] }.toSet()
        if (touched.isNotEmpty()) {
            lastValue.element = touched
            (second as FlowCollector<Any?>).emit(touched)
        }
    }
}
