// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kind 13: stores the client certificate [alias] the user picked in [config]
 * (app.ui.account.ClientCertAliasCallback runs it blocking).
 */
internal class ProxyAliasTask(
    val alias: String,
    val config: ProxyConfig,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProxyAliasTask(alias, config, completion as Continuation<Any?>, kind)

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        (create(value, completion) as ProxyAliasTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        config.writeAlias(alias)
        return Unit
    }
}
