package sm

/** kotlinx.coroutines.flow.Flow. */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
