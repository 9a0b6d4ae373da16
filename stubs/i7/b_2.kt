package i7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** Compose runtime's collectAsState blocks merged by kind under one R8 name. Kind 0: collects the flow into the producer's state (in the context it is run in). */
@Suppress("UNUSED_PARAMETER")
class b_2(private val flow: Any?, private val state: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> (flow as Flow<Any?>).collect(a_2(state, 0))
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
