package m7

import kotlinx.coroutines.CoroutineScope

/** The CoroutineScope of a ViewModel (lifecycle's CloseableCoroutineScope). */
class a_2(scope: CoroutineScope) : CoroutineScope by scope
