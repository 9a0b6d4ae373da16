package pm

/** kotlinx.coroutines.CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope
/** kotlinx.coroutines.CoroutineStart. */
typealias z_2 = kotlinx.coroutines.CoroutineStart
/** kotlinx.coroutines.Deferred. */
typealias p_2 = kotlinx.coroutines.Deferred<Any?>
/** kotlinx.coroutines.CompletableDeferred. */
typealias q_2 = kotlinx.coroutines.CompletableDeferred<Any?>
/** kotlinx.coroutines.DisposableHandle. */
typealias n0_2 = kotlinx.coroutines.DisposableHandle
/** kotlinx.coroutines.Job. */
typealias e0_2 = kotlinx.coroutines.Job
/** kotlinx.coroutines.Job. */
typealias k1_2 = kotlinx.coroutines.Job
/** kotlinx.coroutines.CompletableJob. */
typealias r1_2 = kotlinx.coroutines.CompletableJob
/** kotlinx.coroutines.Job. */
typealias d1_2 = kotlinx.coroutines.Job
