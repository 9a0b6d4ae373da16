package ru

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the fetched push [token] in [preferences]. */
class PushTokenUpdate(
    private val token: String?,
    private val preferences: ProxyConfig,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preferences.setPushToken(token)
}

/** Stores when the push token was last fetched ([timeMillis]) in [preferences]. */
class TimestampUpdate(
    private val preferences: ProxyConfig,
    private val timeMillis: Long,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preferences.setPushTokenLatestFetch(timeMillis)
}
