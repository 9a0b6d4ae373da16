package da

import kotlinx.coroutines.flow.FlowCollector

/**
 * Library flow collectors merged by kind under one R8 name, over three captured values. Kind 1 (SuspendTask
 * kind 11's collector of a Compose transition's snapshot flow) belongs to code not in the tree and is not written.
 */
class k(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw IllegalStateException("kind $kind is not written")
}
