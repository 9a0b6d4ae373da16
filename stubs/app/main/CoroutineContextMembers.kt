package app.main

import kotlin.coroutines.CoroutineContext

// Kotlin stdlib CoroutineContext members under the R8 names (on tl.h_2) that this package's Attachment2 calls.

/** minusKey. */
fun CoroutineContext.d(key: CoroutineContext.Key<*>): CoroutineContext = minusKey(key)

/** get. */
fun <E : CoroutineContext.Element> CoroutineContext.s(key: CoroutineContext.Key<E>): E? = get(key)
