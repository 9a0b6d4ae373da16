/*
 * Builds and runs suspendable three-argument bodies. b creates a fresh instance with the same kind
 * and captured value, bound to the given continuation. It loads the arguments into result1 and
 * result, then returns that instance's invokeSuspend result. invokeSuspend chooses its body by
 * kind and uses label as the resume point. Kind 1 picks a flow for a ConversationModel's pinned
 * message and collects it into the collector. Kind 2 maps one value through a two-argument block,
 * kind 3 passes four array elements to captured's g, and both hand the outcome to the collector's
 * d.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.chat.pinned

import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * Coroutine body shared by several merged three-argument lambdas; [kind] selects which body runs.
 */
class PinnedMessageLoader : vl.i_2, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend. It is 0 before the first run and is set to 1 or 2 just before
     * each call that may return COROUTINE_SUSPENDED. Any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the first argument that b hands over, either a scope or a collector. It is read on
     * first entry and, for kinds 2 and 3, read again when resuming from label 1.
     */
    @JvmField
    var result1: Any? = null

    /**
     * Selects the branch in both b and invokeSuspend. Values 0 to 2 pick their own branch, and
     * every other value falls to the four-value branch.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed at construction and passed on to each instance b creates. Depending on kind it is a
     * HandlerTarget, a ChatActivity, a two-argument block or an hr.n_2.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var result: Any? = null

    /**
     * Used by b for kinds 1 and 3. The arity 3 passed to super matches the three arguments of b.
     */
    constructor(kind: Int, captured: Any?, continuation: tl.Continuation?) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fixes kind at 2. The block is stored cast to vl.i_2 and is cast back to Function2 when
     * invoked.
     */
    constructor(block: Function2<*, *, *>?, continuation: tl.Continuation?) : super(3, continuation) {
        this.kind = 2
        this.captured = block as vl.i_2?
    }

    /**
     * Fixes kind at 0. Unlike the other kinds, it keeps the handler in the mutable result field
     * and the target in captured.
     */
    constructor(handler: SuspendHandler?, target: HandlerTarget?, continuation: tl.Continuation?) : super(3, continuation) {
        this.kind = 0
        this.result = handler
        this.captured = target
    }

    /**
     * Never runs the receiving instance itself. Each branch builds a new instance with the
     * continuation as its completion, loads the arguments and returns that instance's
     * invokeSuspend result, which is either Unit or COROUTINE_SUSPENDED.
     */
    override fun b(first: Any?, second: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as HandlerScope?
                val argument = second as HandlerArgument?
                val completion = continuation as tl.Continuation?
                val lambda = PinnedMessageLoader(result as SuspendHandler?, captured as HandlerTarget?, completion)
                lambda.result1 = scope
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val collector = first as sm.h_2<Any?>?
                val completion = continuation as tl.Continuation?
                val lambda = PinnedMessageLoader(1, captured as ChatActivity?, completion)
                lambda.result1 = collector
                // invokeSuspend reads this second argument back as the ConversationModel.
                lambda.result = second
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val collector = first as sm.h_2<Any?>?
                val completion = continuation as tl.Continuation?
                val lambda = PinnedMessageLoader((captured as vl.i_2?) as Function2<*, *, *>?, completion)
                lambda.result1 = collector
                lambda.result = second
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val collector = first as sm.h_2<Any?>?
                val values = second as Array<Any?>?
                val completion = continuation as tl.Continuation?
                val lambda = PinnedMessageLoader(3, captured as hr.n_2?, completion)
                lambda.result1 = collector
                lambda.result = values
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Called again with outcome set to the result of the last suspended call, and label tells
     * which point to continue from. Every body returns Unit when it finishes and
     * COROUTINE_SUSPENDED when a call it made suspended.
     */
    public override fun invokeSuspend(outcome: Any?): Any? {
        val kind = this.kind
        var unit: Any? = Unit
        val captured = this.captured
        when (kind) {
            0 -> {
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // On resume from label 1 nothing is left to do. The body only passes outcome to
                // np.d_2.E and returns Unit.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    np.d_2.E(outcome)
                } else {
                    np.d_2.E(outcome)
                    val scope = result1 as HandlerScope?
                    val handler = result as SuspendHandler?
                    val target = captured as HandlerTarget?
                    val block = k1.b_2(12, target, scope)
                    // label is set before the handler runs so that a later resume lands in the
                    // state 1 branch rather than starting over.
                    label = 1
                    if (handler!!.invoke(block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            1 -> {
                val activity = captured as ChatActivity?
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    np.d_2.E(outcome)
                } else {
                    np.d_2.E(outcome)
                    val collector = result1 as sm.h_2<Any?>?
                    val model = result as ConversationModel?
                    // load the pinned message unless there is none or the user has hidden it
                    val flow: sm.g_2<Any?> = run pinned@{
                        // Example: lastPinnedId 42 with hiddenPinnedId 7 fetches message "42".
                        // lastPinnedId 42 with hiddenPinnedId 42, lastPinnedId 0 or a null
                        // lastPinnedId all fall through to fb.j_2(2, null).
                        if (model!!.lastPinnedId != null) {
                            val lastPinnedId = model.lastPinnedId
                            if ((lastPinnedId == null || lastPinnedId != 0L) &&
                                model.lastPinnedId != model.hiddenPinnedId
                            ) {
                                val api = activity!!.getApi()
                                val credentials = activity.credentials!!
                                val baseUrl = activity.currentUser().baseUrl!!
                                val roomToken = activity.roomToken()
                                val messageId = model.lastPinnedId.toString()
                                val fetch = androidx.lifecycle.y0_2(api, credentials, baseUrl, roomToken, messageId, null, 12)
                                val fetched: sm.g_2<Any?> = fb.j_2(fetch)
                                val dispatchers = pm.l0_2.a
                                val dispatcher = xm.d_2.Y
                                // A dispatcher holding an element for the key pm.v_2.X is rejected
                                // with IllegalArgumentException before the fetch is wrapped.
                                if (dispatcher.s(pm.v_2.X) != null) {
                                    val message = "Flow context cannot contain job in it. Had " + dispatcher
                                    throw IllegalArgumentException(message.toString())
                                }
                                // With EmptyCoroutineContext the fetched flow is used unchanged.
                                // Otherwise it is wrapped with the dispatcher, through tm.c_2.b
                                // when it is a tm.p_2 and through tm.h_2 in every other case.
                                if (dispatcher == tl.EmptyCoroutineContext.INSTANCE) {
                                    return@pinned fetched
                                }
                                if (fetched is tm.p_2) {
                                    return@pinned tm.c_2.b(fetched, dispatcher, 0, null, 6)
                                }
                                return@pinned tm.h_2(fetched, dispatcher, 0, null, 12)
                            }
                        }
                        fb.j_2(2, null)
                    }
                    // Both fields are cleared before collection starts, so the instance no longer
                    // holds the collector or the model while it is suspended.
                    result1 = null
                    result = null
                    label = 1
                    // A collector of type sm.z0_2 stops the body at once by throwing its s field.
                    if (collector is sm.z0_2) {
                        throw collector.s
                    }
                    val collected = flow.a(collector, this)
                    // The body returns COROUTINE_SUSPENDED only when the flow's a returned it. Any
                    // other result ends the body with Unit.
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val collector: sm.h_2<Any?>?
                val mapped: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        np.d_2.E(outcome)
                        return unit
                    }
                    collector = result1 as sm.h_2<Any?>?
                    np.d_2.E(outcome)
                    mapped = outcome
                } else {
                    np.d_2.E(outcome)
                    collector = result1 as sm.h_2<Any?>?
                    val value = result
                    val transform = captured as vl.i_2?
                    result1 = collector
                    label = 1
                    mapped = (transform as Function2<Any?, Any?, Any?>).invoke(value, this)
                    if (mapped === suspended) {
                        val suspendedResult: Any? = suspended
                        return suspendedResult
                    }
                }
                // Cleared before the final call because nothing is read from result1 after state
                // 2.
                result1 = null
                label = 2
                if (collector!!.d(mapped, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            else -> {
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val collector: sm.h_2<Any?>?
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        np.d_2.E(outcome)
                        return unit
                    }
                    collector = result1 as sm.h_2<Any?>?
                    np.d_2.E(outcome)
                    combined = outcome
                } else {
                    np.d_2.E(outcome)
                    collector = result1 as sm.h_2<Any?>?
                    val values = result as Array<Any?>?
                    val transform = captured as hr.n_2?
                    val value1 = values!![0]
                    val value2 = values[1]
                    val value3 = values[2]
                    val value4 = values[3]
                    result1 = collector
                    label = 1
                    combined = transform!!.g(value1, value2, value3, value4, this)
                    if (combined === suspended) {
                        val suspendedResult: Any? = suspended
                        return suspendedResult
                    }
                }
                // Cleared before handing the value to the collector, because the state 2 resume
                // does not read result1.
                result1 = null
                label = 2
                if (collector!!.d(combined, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
        }
    }
}
