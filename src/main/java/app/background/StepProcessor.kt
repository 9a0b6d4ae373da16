/*
 * Implements a suspend function over a StepScope that walks the StepType array in order and
 * dispatches on each ordinal: 0 does nothing, 1 sorts by key, 2 sorts by value, and any other
 * ordinal throws IllegalEnumException.
 */
package app.background

import errors.IllegalEnumException
import scopes.StepScope

// Runs each step in order, passing the step's position to the context.
class StepProcessor(
    private val inputs: Array<StepType>,
    private val context: StepContext,
    private val session: UsageStatsSink
) : suspend (StepScope) -> Unit {
    override suspend fun invoke(scope: StepScope) {
        var counter = 0
        for (item in inputs) {
            // The counter advances for every item, including no-op steps, so the index passed on
            // always equals the array position.
            val i1 = counter + 1
            when (item.ordinal) {
                0 -> {
                }
                1 -> context.sortByKey(session, counter)
                2 -> context.sortByValue(session, counter)
                else -> throw IllegalEnumException(14)
            }
            counter = i1
        }
    }
}
