package pm

import kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines.CoroutineDispatcher: X is its context key. */
@OptIn(ExperimentalStdlibApi::class)
object v_2 {
    @JvmField val X = CoroutineDispatcher.Key
}
