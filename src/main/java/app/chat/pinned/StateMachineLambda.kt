/*
 * Holds five suspendable two-argument bodies. invoke calls create, which builds a fresh instance
 * with the same kind and captured values, stores the first argument, then runs that copy's
 * invokeSuspend. The resume point lives in the Int field result, while result1 and secondary carry
 * values across suspensions. Kind 0 keeps running a block in a pointer scope while
 * pm.a0_2.w(context) holds, waiting for all pointers up between runs, and kind 1 passes each item
 * from captured's a to a scope. Kind 2 stores a press outcome in captured's s, kind 3 counts
 * spaced taps, and kind 4 calls the press's d after a first down and c once that pointer lifts.
 */
package app.chat.pinned

import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several merged lambdas; [kind] selects which body runs.
 */
class StateMachineLambda : vl.h_2, Function2<Any?, Any?, Any?> {
    /**
     * Holds the first argument given to create and is read again after each resume. For kind 1 it
     * holds the item currently being handed to the scope instead.
     */
    @JvmField
    var result1: Any? = null

    /**
     * Used as the resume point of invokeSuspend despite its name. It is 0 on first entry, then 1
     * to 3 depending on the kind, and any unexpected value throws IllegalStateException.
     */
    @JvmField
    var result: Int = 0

    /**
     * Branch selector for create, invoke and invokeSuspend. Any value above 3 falls to the last
     * branch, which create builds with kind 4.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed per instance and passed unchanged to each instance that create builds.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Used by create for kinds 1 and 4, which start with secondary null. Kind 1 fills secondary in
     * afterwards.
     */
    constructor(kind: Int, captured: Any?, continuation: tl.Continuation?) : super(continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * kind comes last in the parameter order here. create uses this constructor for kind 2, with
     * the PointerEventPass in secondary, and for kind 3, with the lastTapTime holder in secondary.
     */
    constructor(secondary: Any?, captured: Any?, continuation: tl.Continuation?, kind: Int) : super(continuation) {
        this.kind = kind
        this.secondary = secondary
        this.captured = captured
    }

    /**
     * Fixes kind at 0. The context checked by pm.a0_2.w goes into secondary, and the block is
     * stored cast to vl.h_2.
     */
    constructor(context: tl.CoroutineContext?, block: Function2<*, *, *>?, continuation: tl.Continuation?) : super(continuation) {
        this.kind = 0
        this.secondary = context
        this.captured = block as vl.h_2?
    }

    /**
     * Each branch copies this instance's fixed values into a new instance bound to the
     * continuation. The value is placed where invokeSuspend expects it: in secondary for kind 1
     * and in result1 for every other kind.
     */
    public override fun create(value: Any?, continuation: tl.Continuation?): tl.Continuation {
        when (kind) {
            0 -> {
                val lambda = StateMachineLambda(
                    secondary as tl.CoroutineContext?,
                    (captured as vl.h_2?) as Function2<*, *, *>?,
                    continuation
                )
                lambda.result1 = value
                return lambda
            }
            1 -> {
                val lambda = StateMachineLambda(1, captured as i2.j_2?, continuation)
                lambda.secondary = value
                return lambda
            }
            2 -> {
                val lambda = StateMachineLambda(
                    secondary as PointerEventPass?,
                    captured as kotlin.jvm.internal.y_2?,
                    continuation,
                    2
                )
                lambda.result1 = value
                return lambda
            }
            3 -> {
                val lambda = StateMachineLambda(secondary as t2.b1_2?, captured as t2.a1_2?, continuation, 3)
                lambda.result1 = value
                return lambda
            }
            else -> {
                val lambda = StateMachineLambda(4, captured as y1.t0_2?, continuation)
                lambda.result1 = value
                return lambda
            }
        }
    }

    /**
     * The first argument is cast to b4.s0_2, or to lm.i_2 for kind 1, before create runs. An
     * argument of another type fails here with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as b4.s0_2?, p2 as tl.Continuation?) as StateMachineLambda).invokeSuspend(Unit)
            1 -> return (create(p1 as lm.i_2?, p2 as tl.Continuation?) as StateMachineLambda).invokeSuspend(Unit)
            2 -> return (create(p1 as b4.s0_2?, p2 as tl.Continuation?) as StateMachineLambda).invokeSuspend(Unit)
            3 -> return (create(p1 as b4.s0_2?, p2 as tl.Continuation?) as StateMachineLambda).invokeSuspend(Unit)
            else -> return (create(p1 as b4.s0_2?, p2 as tl.Continuation?) as StateMachineLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(outcome: Any?): Any? {
        val kind = this.kind
        var unit: Any? = Unit
        val captured = this.captured
        when (kind) {
            0 -> {
                val context = secondary as tl.CoroutineContext?
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                // Resume states: 1 after the block, 2 after the pointer wait inside the loop, and
                // 3 after the wait that follows a cancellation. A CancellationException raised
                // while taking outcome in states 1 or 2 sends the loop to step 0.
                val state = result
                val scope: b4.s0_2?
                var error: CancellationException? = null
                var step: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            scope = result1 as b4.s0_2?
                            np.d_2.E(outcome)
                            step = 1
                        } else {
                            scope = result1 as b4.s0_2?
                            step = try {
                                np.d_2.E(outcome)
                                1
                            } catch (e: CancellationException) {
                                error = e
                                0
                            }
                        }
                    } else {
                        scope = result1 as b4.s0_2?
                        step = try {
                            np.d_2.E(outcome)
                            2
                        } catch (e: CancellationException) {
                            error = e
                            0
                        }
                    }
                } else {
                    np.d_2.E(outcome)
                    scope = result1 as b4.s0_2?
                    step = 1
                }
                // step 0: a gesture was cancelled, 1: run the gesture block, 2: wait until all pointers are up
                loop@ while (true) {
                    when (step) {
                        0 -> {
                        }
                        1 -> {
                            // The body ends with Unit as soon as pm.a0_2.w(context) is false at
                            // the top of step 1.
                            if (pm.a0_2.w(context)) {
                                try {
                                    val block = captured as vl.h_2?
                                    result1 = scope
                                    // result is set to 1 before the block runs, so a resume
                                    // continues with the wait for all pointers up.
                                    result = 1
                                    if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                } catch (e: CancellationException) {
                                    error = e
                                    step = 0
                                    continue@loop
                                }
                            }
                            return unit
                        }
                        else -> {
                            try {
                                result1 = scope
                            } catch (e: CancellationException) {
                                error = e
                                step = 0
                                continue@loop
                            }
                            val awaited = try {
                                // State 2 marks a resume that goes straight back to step 1 to run
                                // the block again.
                                result = 2
                                PointerAwaits.awaitAllPointersUp(scope, PointerEventPass.Final, this)
                            } catch (e: CancellationException) {
                                error = e
                                step = 0
                                continue@loop
                            }
                            if (awaited === suspended) {
                                break@loop
                            }
                            step = 1
                            continue@loop
                        }
                    }
                    // After a cancellation, the caught error is rethrown only when
                    // pm.a0_2.w(context) is false. Otherwise the body waits for all pointers up
                    // under state 3 and then runs the block again.
                    if (!pm.a0_2.w(context)) {
                        throw error!!
                    }
                    result1 = scope
                    result = 3
                    if (PointerAwaits.awaitAllPointersUp(scope, PointerEventPass.Final, this) === suspended) {
                        break@loop
                    }
                    step = 1
                }
                // Reached only by a break, which happens when a call returned COROUTINE_SUSPENDED.
                unit = suspended
                return unit
            }
            1 -> {
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                // Items come from captured's a until it returns null. Each non-null item is stored
                // in result1, state is set to 1 and the item goes to the scope's b, after which
                // the body returns COROUTINE_SUSPENDED. Example: items x and y give two
                // suspensions, then Unit once a yields null.
                val state = result
                var pending: Any? = null
                val sequenceScope: lm.i_2?
                var step: Int
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pending = result1
                    sequenceScope = secondary as lm.i_2?
                    np.d_2.E(outcome)
                    step = 1
                } else {
                    np.d_2.E(outcome)
                    sequenceScope = secondary as lm.i_2?
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        // After a resume the stored item is non-null, so the loop goes back to
                        // fetching. A null pending item means the end was reached, and the body
                        // returns Unit.
                        if (pending != null) {
                            step = 0
                            continue
                        }
                    } else {
                        val next = (captured as i2.j_2).a()
                        if (next == null) {
                            pending = null
                            step = 1
                            continue
                        }
                        this.secondary = sequenceScope
                        result1 = next
                        result = 1
                        sequenceScope!!.b(next, this)
                        val suspendedMarker = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                        unit = suspended
                    }
                    return unit
                }
            }
            2 -> {
                val resultRef = captured as kotlin.jvm.internal.y_2?
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                // State 1 resumes with an event read using the pass in secondary, and state 2 with
                // an event read using PointerEventPass.Final. Steps 1 and 2 handle those two
                // events, and step 0 reads the next one.
                val state = result
                val canceled = PressCanceled.INSTANCE
                val scope: b4.s0_2?
                var finalEvent: Any? = null
                var event: Any? = null
                var step: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = result1 as b4.s0_2?
                        np.d_2.E(outcome)
                        finalEvent = outcome
                        step = 2
                    } else {
                        scope = result1 as b4.s0_2?
                        np.d_2.E(outcome)
                        event = outcome
                        step = 1
                    }
                } else {
                    np.d_2.E(outcome)
                    scope = result1 as b4.s0_2?
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = this.secondary as PointerEventPass?
                            result1 = scope
                            result = 1
                            event = scope!!.b(pass, this)
                            if (event === suspended) {
                                break@loop
                            }
                            step = 1
                            continue@loop
                        }
                        1 -> {
                            val pointerEvent = event as b4.n_2?
                            val changes: Any? = pointerEvent!!.a
                            val size = (changes as Collection<*>).size
                            for (i in 0 until size) {
                                // The first change for which b4.v_2.c is false decides the path.
                                // If no change fails the check, PressSucceeded wraps the first
                                // change, so the event must carry at least one change.
                                if (!b4.v_2.c((changes as List<*>)[i] as b4.w_2?)) {
                                    // An event whose c equals 2 ends as PressReleased. Otherwise a
                                    // change whose b() is true, or that b4.v_2.f flags against the
                                    // scope's f0.x0 and d(), ends it as canceled.
                                    if (pointerEvent.c == 2) {
                                        resultRef!!.s = PressReleased.INSTANCE
                                        return unit
                                    }
                                    val size1 = (changes as Collection<*>).size
                                    for (j in 0 until size1) {
                                        val change = (changes as List<*>)[j] as b4.w_2?
                                        if (change!!.b() || b4.v_2.f(change, scope!!.f0.x0, scope.d())) {
                                            resultRef!!.s = canceled
                                            return unit
                                        }
                                    }
                                    // If no change cancels, one more event is read with
                                    // PointerEventPass.Final under state 2 before the checks
                                    // repeat.
                                    val pass = PointerEventPass.Final
                                    result1 = scope
                                    result = 2
                                    finalEvent = scope!!.b(pass, this)
                                    if (finalEvent === suspended) {
                                        val suspendedResult: Any? = suspended
                                        return suspendedResult
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            resultRef!!.s = PressSucceeded((changes as List<*>)[0] as b4.w_2?)
                            return unit
                        }
                        else -> {
                            // Any final-pass change with b() true cancels the press. Otherwise the
                            // loop returns to step 0 and reads the next event with the pass stored
                            // in secondary.
                            val changes: Any? = (finalEvent as b4.n_2?)!!.a
                            val size = (changes as Collection<*>).size
                            for (i in 0 until size) {
                                if (((changes as List<*>)[i] as b4.w_2?)!!.b()) {
                                    resultRef!!.s = canceled
                                    return unit
                                }
                            }
                            step = 0
                            continue@loop
                        }
                    }
                }
                unit = suspended
                return unit
            }
            3 -> {
                val tapCount = captured as t2.a1_2?
                val lastTapTime = this.secondary as t2.b1_2?
                val scope = result1 as b4.s0_2?
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    np.d_2.E(outcome)
                } else {
                    np.d_2.E(outcome)
                    val pass = PointerEventPass.Initial
                    // result1 is cleared before the wait because the scope is already held in a
                    // local and is not used after the resume.
                    result1 = null
                    result = 1
                    // Waits for a first down in the Initial pass. The down itself is not used,
                    // only the moment the body continues.
                    if (FirstDownAwaits.awaitFirstDown(scope, pass, this, 1) === suspended) {
                        return suspended
                    }
                }
                // only taps at least 800 ms apart are counted
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with lastTapTime at 1000, a down at 1500 is ignored because 500 is less
                // than 800. A down at 1800 is counted, storing 1800 and adding 1 to tapCount.
                if (currentTimeMillis - lastTapTime!!.w() >= 800L) {
                    lastTapTime.x(currentTimeMillis)
                    tapCount!!.x(tapCount.w() + 1)
                }
                return unit
            }
            else -> {
                val press = captured as y1.t0_2?
                val suspended = ul.CoroutineSingletons.COROUTINE_SUSPENDED
                // State 1 resumes with the first down as outcome. State 2 resumes with the next
                // Main-pass event while secondary holds that down.
                val state = result
                val down: b4.w_2?
                val scope: b4.s0_2?
                var event: Any? = null
                var step: Int
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    down = this.secondary as b4.w_2?
                    scope = result1 as b4.s0_2?
                    np.d_2.E(outcome)
                    event = outcome
                    step = 1
                } else {
                    val firstDown: Any?
                    if (state != 0) {
                        scope = result1 as b4.s0_2?
                        np.d_2.E(outcome)
                        firstDown = outcome
                    } else {
                        np.d_2.E(outcome)
                        scope = result1 as b4.s0_2?
                        result1 = scope
                        result = 1
                        firstDown = FirstDownAwaits.awaitFirstDown(scope, PointerEventPass.Main, this, 2)
                        if (firstDown === suspended) {
                            val suspendedResult: Any? = suspended
                            return suspendedResult
                        }
                    }
                    down = firstDown as b4.w_2?
                    val uptime = down!!.c
                    // The press's d runs once, right after the first down is known and before the
                    // release loop starts.
                    press!!.d()
                    step = 0
                }
                // wait until the pointer that went down is released
                loop@ while (true) {
                    if (step != 0) {
                        val changes: Any? = (event as b4.n_2?)!!.a
                        val size = (changes as Collection<*>).size
                        for (i in 0 until size) {
                            val change = (changes as List<*>)[i] as b4.w_2?
                            if (b4.v_2.e(change!!.a, down!!.a) && change.d) {
                                step = 0
                                continue@loop
                            }
                        }
                        press!!.c()
                        return unit
                    }
                    result1 = scope
                    // The down is saved in secondary because the state 2 resume reads it back from
                    // there.
                    this.secondary = down
                    result = 2
                    event = scope!!.b(PointerEventPass.Main, this)
                    if (event === suspended) {
                        break@loop
                    }
                    step = 1
                }
                unit = suspended
                return unit
            }
        }
    }
}
