package pm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/** kotlinx.coroutines' handleCoroutineException, arguments swapped as its callers give them. */
object CoroutineExceptions {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handle(exception: Throwable, context: CoroutineContext) = handleCoroutineException(context, exception)
}
