// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The settings' start-up coroutine, run by the injector (TaskRunner) when it builds [config]
 * (kind 22): it reads the stored proxy type once, so the preferences file is loaded before the
 * first screen reads it.
 */
internal class ProxyTask(
    val config: ProxyConfig,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProxyTask(config, completion as Continuation<Any?>, kind)

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        (create(value, completion) as ProxyTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        config.type
        return Unit
    }
}
