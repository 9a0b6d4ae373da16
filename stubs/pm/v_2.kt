package pm

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines.CoroutineDispatcher: X is its context key. */
object v_2 {
    @OptIn(ExperimentalStdlibApi::class)
    @JvmField val X: CoroutineContext.Key<CoroutineDispatcher> = CoroutineDispatcher.Key
}
