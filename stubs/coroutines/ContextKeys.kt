package coroutines

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' context keys under an invented name. */
object ContextKeys {
    @JvmField
    val JOB: CoroutineContext.Key<Job> = Job
}
