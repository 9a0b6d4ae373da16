package app.chat.pinned

import kotlin.coroutines.CoroutineContext

/** Kotlin stdlib CoroutineContext.get under its R8 name, as PinnedMessageLoader calls it on a dispatcher (xm.d_2.Y). */
fun <E : CoroutineContext.Element> CoroutineContext.s(key: CoroutineContext.Key<E>): E? = get(key)
