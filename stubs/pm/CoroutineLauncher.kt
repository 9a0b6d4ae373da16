package pm

/** kotlinx.coroutines.CoroutineDispatcher under an invented name. */
typealias CoroutineLauncher = kotlinx.coroutines.CoroutineDispatcher
