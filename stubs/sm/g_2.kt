package sm

/** kotlinx.coroutines.flow.Flow. */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines.flow.SharedFlow. */
typealias v0_2 = kotlinx.coroutines.flow.SharedFlow<Any?>
