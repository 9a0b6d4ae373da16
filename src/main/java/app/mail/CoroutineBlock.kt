/*
 * Packs thirty coroutine bodies into one suspend-lambda class, with caseId choosing the body: they
 * range from AccountSyncBlock calls and the AppLock flag to network callbacks, flow collection,
 * timed waits and image requests. A caller runs a body through invoke, which calls create to build
 * a fresh instance with the same caseId and captured inputs, then starts it with
 * invokeSuspend(Result.success(Unit)). Most bodies are resumable state machines. Before a
 * suspending call they store the next resumeLabel and any local still needed in firstArg, and
 * return COROUTINE_SUSPENDED if the callee suspended. When resumed they re-enter invokeSuspend,
 * which jumps past that call. firstArg thus serves as both input and saved state, while secondArg
 * stays fixed; a resume with a label a body does not expect throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.mail

import account.AccountSyncBlock
import account.SessionPreferences
import account.UserAccount
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.ContentScale
import app.di.TalkApplication
import data.ConversationRepositoryImpl
import event.ConversationEvent
import lock.AppLock
import model.Conversation
import app.talk.network.NetworkMonitor
import ru.pelrotra.talk.chat.ChatActivity
import storage.AccountStorage
import viewmodel.ConversationViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

// Several coroutine bodies share this class: caseId picks the body, resumeLabel the point to resume at.
class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body in create, invoke and invokeSuspend; values 0 to 28 have their own branch,
     * and every other value runs the default AccountSyncBlock body. It never changes after
     * construction, so a copy made by create always runs the same body.
     */
    @JvmField
    val caseId: Int
    /**
     * For most bodies this is the point where the next invokeSuspend call resumes: 0 starts the
     * body, and higher values follow a suspension. Bodies 0 and 28 instead read it once as a count
     * given to the first constructor, and they never change it.
     */
    @JvmField
    var resumeLabel: Int = 0
    /**
     * Holds a body's first input, copied from the template or taken from the value passed to
     * invoke. Several bodies overwrite it with a local that must outlive a suspension (a job, a
     * scope, a painter, a consumer), or clear it to null once the input is used.
     */
    @JvmField
    var firstArg: Any? = null
    /**
     * Second input, captured at construction and copied unchanged by create; no body writes to it.
     */
    @JvmField
    val secondArg: Any?

    constructor(
        resumeLabel: Int,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        // Only this constructor sets resumeLabel, which create uses for bodies 0 and 28 to pass
        // their count through to the copy.
        this.caseId = caseId
        this.resumeLabel = resumeLabel
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves firstArg null; create fills it afterwards from the value passed to invoke, except for
     * body 22, which keeps it null.
     */
    constructor(caseId: Int, secondArg: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = secondArg
    }

    /**
     * General constructor for bodies whose two inputs are both captured at construction and copied
     * by create.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Always builds body 20; because of the cast, block must be a SuspendLambda or null, otherwise
     * a ClassCastException is thrown here.
     */
    constructor(block: Function2<*, *, *>?, data: r6.d_2?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = 20
        this.firstArg = block as SuspendLambda?
        this.secondArg = data
    }

    /**
     * Returns a new instance for each run, so no two runs share resumeLabel or firstArg. Bodies 2,
     * 3, 8, 9, 11, 18, 21, 26, 27 and the default take value as firstArg; body 22 takes neither
     * value nor firstArg; the rest copy the template's firstArg. Each cast throws
     * ClassCastException when a stored input has another type, while null passes the nullable
     * casts.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val instanceBlock: CoroutineBlock = when (caseId) {
            // Copies resumeLabel as well, because body 0 reads it as its count; the branch for
            // body 28 does the same.
            0 -> CoroutineBlock(resumeLabel, firstArg as SessionCoordinator?, secondArg as UserAccount?, continuation, 0)
            1 -> CoroutineBlock(firstArg as m1.q_2?, secondArg as m1.r0_2?, continuation, 1)
            2 -> CoroutineBlock(2, secondArg as rm.i_2?, continuation).also { it.firstArg = value }
            3 -> CoroutineBlock(3, secondArg as d0.e1_2?, continuation).also { it.firstArg = value }
            4 -> CoroutineBlock(firstArg as m1.d3_2?, secondArg as Function2<*, *, *>?, continuation, 4)
            5 -> CoroutineBlock(firstArg as m1.r0_2?, secondArg as m1.x2_2?, continuation, 5)
            6 -> CoroutineBlock(firstArg as pm.d1_2?, secondArg as m1.i2_2?, continuation, 6)
            7 -> CoroutineBlock(firstArg as ChatActivity?, secondArg as MenuItem?, continuation, 7)
            8 -> CoroutineBlock(8, secondArg as NetworkMonitor?, continuation).also { it.firstArg = value }
            9 -> CoroutineBlock(9, secondArg as Context?, continuation).also { it.firstArg = value }
            10 -> CoroutineBlock(firstArg as o1.i_2?, secondArg as t2.u0_2<Any?>?, continuation, 10)
            11 -> CoroutineBlock(11, secondArg as o2.a_2?, continuation).also { it.firstArg = value }
            12 -> CoroutineBlock(firstArg as b4.z_2?, secondArg as i1.j_2?, continuation, 12)
            13 -> CoroutineBlock(firstArg as o4.d_2?, secondArg as Runnable?, continuation, 13)
            14 -> CoroutineBlock(firstArg as o1.i_2?, secondArg as f3.t_2<Any?>?, continuation, 14)
            15 -> CoroutineBlock(firstArg as p2.n_2?, secondArg as i1.t0_2?, continuation, 15)
            16 -> CoroutineBlock(firstArg as p2.x7_2?, secondArg as androidx.compose.ui.platform.AccessibilityManager?, continuation, 16)
            17 -> CoroutineBlock(firstArg as FocusState?, secondArg as p2.ka_2?, continuation, 17)
            18 -> CoroutineBlock(18, secondArg as List<*>?, continuation).also { it.firstArg = value }
            19 -> CoroutineBlock(firstArg as r6.z_2?, secondArg as r6.k0_2?, continuation, 19)
            // The double cast routes through the constructor that fixes caseId to 20.
            20 -> CoroutineBlock(firstArg as SuspendLambda? as Function2<*, *, *>?, secondArg as r6.d_2?, continuation)
            21 -> CoroutineBlock(21, secondArg as r6.z_2?, continuation).also { it.firstArg = value }
            22 -> CoroutineBlock(22, secondArg as b4.e0_2?, continuation)
            23 -> CoroutineBlock(firstArg as rb.g_2?, secondArg as bc.k?, continuation, 23)
            24 -> CoroutineBlock(firstArg as ConversationViewModel?, secondArg as Conversation?, continuation, 24)
            25 -> CoroutineBlock(firstArg as ConversationViewModel?, secondArg as ConversationEvent?, continuation, 25)
            26 -> CoroutineBlock(26, secondArg as sb.k?, continuation).also { it.firstArg = value }
            27 -> CoroutineBlock(27, secondArg as tm.x_2?, continuation).also { it.firstArg = value }
            28 -> CoroutineBlock(resumeLabel, firstArg as SessionPreferences?, secondArg as t2.u0_2<Any?>?, continuation, 28)
            else -> CoroutineBlock(29, secondArg as UserAccount?, continuation).also { it.firstArg = value }
        }
        // Unchecked cast; the object is the new CoroutineBlock itself, handed back as the
        // continuation that invoke then drives.
        return instanceBlock as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation, or the cast throws. Bodies 0 and 28 never suspend, so Unit is
     * returned after they run. Body 27 returns COROUTINE_SUSPENDED whatever its run produced. All
     * others pass back invokeSuspend's value, which is either the result or the suspension marker
     * the caller must wait on.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val createdBlock = create(p1, p2 as Continuation<*>) as CoroutineBlock
        return when (caseId) {
            0, 28 -> {
                createdBlock.invokeSuspend(Result.success(Unit))
                Unit
            }
            27 -> {
                createdBlock.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> createdBlock.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on caseId and then on resumeLabel. A resume delivers result, and most steps call
     * throwOnFailure first, so an exception from the awaited call is rethrown inside the body.
     * Bodies 2, 3, 9 and the default catch it there for cleanup or logging.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Used only by body 5, as the positive sign for the velocity.
        var floatValue = 1.0f
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit

        when (caseId) {
            // Runs straight through with no suspension point and no label check, so it finishes in
            // one call.
            0 -> {
                result.throwOnFailure()
                // For this body resumeLabel carries the count given at creation
                if (resumeLabel > 0) {
                    (firstArg as SessionCoordinator).applyAccount(secondArg as UserAccount, true)
                }
                return unit
            }
            // Turns a velocity into a signed delta for the node and waits on it. The sign is -1
            // when node.j1() is true and +1 otherwise. For Vertical orientation the delta comes
            // from e5.q_2.c; for any other orientation it comes from e5.q_2.b.
            1 -> {
                val node = firstArg as m1.q_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val velocity = (secondArg as m1.r0_2).a
                        val directed = if (node.j1()) {
                            e5.q_2.f(-1.0f, velocity)
                        } else {
                            e5.q_2.f(1.0f, velocity)
                        }
                        val delta = if (node.J0 == Orientation.Vertical) e5.q_2.c(directed) else e5.q_2.b(directed)
                        resumeLabel = 1
                        // Label 1 is stored before the call. If the call completes without
                        // suspending, its result is not used and the body returns Unit; a later
                        // resume at 1 or 2 only rethrows a failure.
                        if (m1.q_2.i1(node, delta, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1, 2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Receives one item from the channel in secondArg and returns it as m1.z1_2, holding a
            // pm.d1_2 made by pm.a0_2.y from the firstArg scope for the whole wait.
            2 -> {
                var received: Any? = result.getOrNull()
                val job: pm.d1_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        job = pm.a0_2.y(firstArg as pm.y_2, null, null, m1.a2_2(2, null, 0), 3)
                        try {
                            val channel: rm.t_2 = secondArg as rm.i_2
                            // The scope is no longer needed, so firstArg keeps the job across the
                            // suspension; label 1 reads it back at 185.
                            firstArg = job
                            resumeLabel = 1
                            received = channel.i(this)
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            // Every exit calls c(null) on the job: here for a failing receive, at
                            // 189 for a failed resume, at 198 for an item of the wrong type, and
                            // at 201 before the normal return.
                            job.c(null)
                            throw e
                        }
                    }
                    1 -> {
                        job = firstArg as pm.d1_2
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            job.c(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val item = try {
                    received as m1.z1_2
                } catch (e: Throwable) {
                    job.c(null)
                    throw e
                }
                job.c(null)
                return item
            }
            // Loops, receiving events from dragNode.f0_3 and handing each to d0.e1_2.a together
            // with the state in dragNode.X and two bounds. The loop continues for as long as
            // pm.a0_2.w on the scope's y() returns true. It has two suspension points: label 1 for
            // the receive and label 2 for the handler.
            3 -> {
                val dragNode = secondArg as d0.e1_2
                var received: Any? = result.getOrNull()
                val scope: pm.y_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        scope = firstArg as pm.y_2
                    }
                    // Labels 1 and 2 both restore the scope, which is written into firstArg again
                    // before each suspension.
                    1, 2 -> {
                        scope = firstArg as pm.y_2
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            // g0_3 is cleared on every way out: a failed resume here, any throw
                            // inside the loop at 253, and the normal end of the loop at 256.
                            dragNode.g0_3 = null
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With label 0 or 2 the loop starts by checking the scope and receiving; with
                // label 1 it goes straight to handling the event that the resume delivered in
                // received.
                try {
                    // After resuming from a receive the event is already at hand
                    var receiveNext = resumeLabel != 1
                    while (true) {
                        if (receiveNext) {
                            if (!pm.a0_2.w(scope.y())) {
                                break
                            }
                            val channel = dragNode.f0_3 as rm.e_2
                            firstArg = scope
                            resumeLabel = 1
                            val next = channel.i(this)
                            if (next === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            received = next
                        }
                        receiveNext = true
                        val event = received as m1.z1_2
                        // Both bounds are read from dragNode.e0 again for each event, so a change
                        // between events reaches the next handler call.
                        val firstBound = (dragNode.e0 as e5.c_2).X(m1.y1_2.a)
                        val secondBound = (dragNode.e0 as e5.c_2).X(m1.y1_2.b)
                        val state = dragNode.X as m1.d3_2
                        firstArg = scope
                        resumeLabel = 2
                        if (d0.e1_2.a(dragNode, state, event, firstBound, secondBound, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                } catch (e: Throwable) {
                    dragNode.g0_3 = null
                    throw e
                }
                dragNode.g0_3 = null
                return unit
            }
            // Runs the block in secondArg through f on the state in firstArg at
            // MutatePriority.UserInput, waits for it and returns Unit.
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val state = firstArg as m1.d3_2
                        val priority = MutatePriority.UserInput
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        if (state.f(priority, block, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Gives the speed fling.a a sign of -1 when fling.b is true and +1 otherwise, and
            // combines them with e5.q_2.f. It then passes the result, with false, to b on the N0
            // of secondArg and waits for it.
            5 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val fling = firstArg as m1.r0_2
                        val sign = if (fling.b) -1.0f else floatValue
                        val state = (secondArg as m1.x2_2).N0
                        val velocity = e5.q_2.f(sign, fling.a)
                        resumeLabel = 1
                        if (state.b(velocity, false, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Makes two calls in order: first it waits on M of the job in firstArg, then on e of
            // the target in secondArg. Label 1 falls through to the second call, and label 2
            // returns; if the first call does not suspend, the second starts in the same run.
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val job = firstArg as pm.d1_2
                        resumeLabel = 1
                        if (job.M(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = secondArg as m1.i2_2
                resumeLabel = 2
                if (target.e(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return unit
            }
            // Passes a ChatMenuBlock built from the activity and menu item, wrapped by fb.k with
            // tm.r_2.s, to a on the network monitor's connectionState.
            7 -> {
                val activity = firstArg as ChatActivity
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val connectionState = activity.networkMonitor.connectionState
                        val item = secondArg as MenuItem
                        val menuBlock = ChatMenuBlock(activity, item, null, 1)
                        resumeLabel = 1
                        val emptyTarget = tm.r_2.s
                        // The call's return value is not checked: the body always reports
                        // suspension here and returns Unit only when resumed at label 1.
                        connectionState.a(fb.k(emptyTarget, menuBlock), this)
                        return coroutineSuspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Registers a default network callback built around the producer in firstArg. It then
            // passes the producer and a k1.l0_2 holding the monitor and callback to a.a_2.j, and
            // waits on it.
            8 -> {
                val monitor = secondArg as NetworkMonitor
                val producer = firstArg as rm.r_2?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val callback = ac.g_2(3, producer)
                        monitor.connectivityManager.registerDefaultNetworkCallback(callback)
                        val unregister = k1.l0_2(24, monitor, callback)
                        // firstArg is cleared before suspending because nothing after the call
                        // uses the producer; a resume at label 1 only rethrows a failure and
                        // returns Unit.
                        firstArg = null
                        resumeLabel = 1
                        if (a.a_2.j(producer, unregister, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Starts AccountSyncBlock for the stored current account and logs any failure instead
            // of propagating it; the body always ends with Unit.
            9 -> {
                val context = secondArg as Context
                var received: Any? = result.getOrNull()
                var outcome: Result<Boolean>? = null
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // With no stored account the body ends here, without suspending and
                        // without logging.
                        val account = AccountStorage(context).getCurrentAccount() ?: return unit
                        try {
                            firstArg = null
                            resumeLabel = 1
                            // When the application context is some other class, no sync call is
                            // made and received is set to false, which the Boolean cast below
                            // accepts, so nothing is logged.
                            if (context.applicationContext !is TalkApplication) {
                                Log.w("TalkVendorUserSync", "Application is not PelrotraTalkApplication, skip sync")
                                received = false
                            } else {
                                // pm.a0_2.J receives xm.d_2.Y and an AccountSyncBlock with 1 as
                                // its last argument; the default body makes the same call with 0.
                                received = pm.a0_2.J(xm.d_2.Y, AccountSyncBlock(account, null, 1), this)
                            }
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            // A throw from the call, like one from the resumed result at 383,
                            // becomes outcome, so it reaches the log at 396 instead of the caller.
                            outcome = Result.failure(e)
                        }
                    }
                    1 -> try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        outcome = Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The received value is cast to Boolean only when no failure was caught, and a
                // value of another type also becomes a failure. Example: a resume carrying an
                // exception with message "timeout" yields a failed outcome and a warning ending in
                // "timeout".
                if (outcome == null) {
                    outcome = try {
                        Result.success(received as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A false result is not a failure and is not logged; only exceptions are.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    Log.w("TalkVendorBootstrap", "Talk user sync failed: " + error.message)
                }
                return unit
            }
            // Collects the flow in firstArg.a with an fb.k given a new empty list and the state in
            // secondArg.
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val interactions = ArrayList<Any?>()
                        val flow = (firstArg as o1.i_2).a
                        val state = secondArg as t2.u0_2<Any?>
                        val collector = fb.k(5, interactions, state)
                        resumeLabel = 1
                        // The return of k is not checked and suspension is always reported, so the
                        // body ends only when resumed at label 1.
                        sm.l0_2.k(flow, collector, this)
                        return coroutineSuspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Collects source.o0.a with an fb.k given the source and the scope from firstArg; the
            // cast lets that scope be null.
            11 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as pm.y_2?
                        val source = secondArg as o2.a_2
                        val flow = source.o0.a
                        val collector = fb.k(6, source, scope)
                        resumeLabel = 1
                        // As in body 10, suspension is reported whatever k returns.
                        sm.l0_2.k(flow, collector, this)
                        return coroutineSuspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Passes the animatable in firstArg.c, a target of 0, the spec in secondArg and 12 to
            // i1.c_2.c, and waits for it.
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val animatable = (firstArg as b4.z_2).c as i1.c_2
                        val target: Float = 0.0f
                        val spec = secondArg as i1.j_2
                        resumeLabel = 1
                        if (i1.c_2.c(animatable, target, spec, this, 12) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Calls b on sheet.f with the negated current b, then sets sheet.c.X to false and runs
            // the Runnable. Example: with b at 120f the argument is -120f. The flag and the
            // Runnable are reached only after the call completes or resumes without failure; a
            // throw skips both.
            13 -> {
                val sheet = firstArg as o4.d_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val offset = sheet.f
                        resumeLabel = 1
                        if (offset.b(0.0f - offset.b, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (sheet.c.X as t2.d1_2).setValue(false)
                (secondArg as Runnable).run()
                return unit
            }
            // Collects the flow in firstArg.a into an aq.o0_2 built with the target in secondArg;
            // like body 10, it always reports suspension after k and ends only when resumed.
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val flow = (firstArg as o1.i_2).a
                        val target = secondArg as f3.t_2<Any?>
                        val collector = aq.o0_2(8, target)
                        resumeLabel = 1
                        sm.l0_2.k(flow, collector, this)
                        return coroutineSuspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Moves the state toward a target chosen by anchors.e(), under
            // MutatePriority.PreventUserInput, unless it is already there.
            15 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val state = firstArg as p2.n_2
                        val spec = secondArg as i1.t0_2
                        // The label is stored before the decision, so the skip path returns Unit
                        // with the label already at 1.
                        resumeLabel = 1
                        val anchors = state.a
                        val settled: Any?
                        if ((anchors.e() != 0 || p2.n_2.j((state.f.e.getValue() as Number).toFloat()) != p2.n_2.j(state.d))
                            && (anchors.e() != 1
                                    || p2.n_2.j((state.f.e.getValue() as Number).toFloat()) != p2.n_2.j(state.e))
                        ) {
                            // The condition above skips the move in two cases: e() is 0 and the
                            // value read from f.e gives the same j result as d, or e() is 1 and it
                            // matches e in the same way. Any other e() always moves. The target is
                            // h(d) for 0 and h(e) for every other value, including values above 1.
                            val target = if (anchors.e() == 0) state.h(state.d) else state.h(state.e)
                            settled = state.g.b(MutatePriority.PreventUserInput, p2.l(state, target, spec, null, 0), this)
                        } else {
                            settled = unit
                        }
                        if (settled === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Waits for a time picked from the ordinal of snackbar.a.b, then resumes the
            // snackbar's pending continuation with Dismissed if w() returns true. A null snackbar
            // ends the body at once.
            16 -> {
                val snackbar = firstArg as p2.x7_2?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        if (snackbar == null) {
                            return unit
                        }
                        val duration = snackbar.a.b
                        val manager = secondArg as androidx.compose.ui.platform.AccessibilityManager?
                        val ordinal = duration.ordinal
                        var timeout = Long.MAX_VALUE
                        // Ordinal 0 waits 4000 ms, 1 waits 10000 ms and 2 waits Long.MAX_VALUE;
                        // any other ordinal throws ac.e_2(14).
                        val baseTimeout: Long = when (ordinal) {
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> throw ac.e_2(14)
                        }
                        // With no accessibility manager the base time is used. A manager on SDK 29
                        // or later with ordinal 0 passes 4000 and 3 to i4.a1_2.a and uses its
                        // answer, unless that answer is Int.MAX_VALUE, in which case timeout stays
                        // Long.MAX_VALUE. A manager below SDK 29 also gets the base time, as does
                        // ordinal 2, whose base fails the 2147483647 bound.
                        if (manager != null) {
                            val accessibilityManager: AccessibilityManager = (manager as i4.g_2).a
                            if (baseTimeout < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                                val recommended = i4.a1_2.a(accessibilityManager, baseTimeout.toInt(), 3)
                                if (recommended != Int.MAX_VALUE) {
                                    timeout = recommended.toLong()
                                }
                            } else {
                                timeout = baseTimeout
                            }
                        } else {
                            timeout = baseTimeout
                        }
                        resumeLabel = 1
                        if (pm.a0_2.l(timeout, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // snackbar is non-null here: a null one returned at label 0, and label 1 is only
                // reached after that check passed.
                val pending = snackbar!!.b
                if (pending.w()) {
                    pending.resumeWith(Result.success(p2.i8_2.Dismissed))
                }
                return unit
            }
            // Reads a() through m3.c0_2 on the FocusState; when it is true, the body waits on c of
            // the state at PreventUserInput. Afterwards it calls state.a() if state.b() holds and
            // a() is now false.
            17 -> {
                val tooltip = firstArg as FocusState
                val state = secondArg as p2.ka_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        if ((tooltip as m3.c0_2).a()) {
                            val priority = MutatePriority.PreventUserInput
                            resumeLabel = 1
                            if (state.c(priority, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // a() is read again after any wait, so a change during the wait decides this step.
                // With a() false from the start, nothing is awaited, and state.a() runs if b()
                // holds.
                if (state.b() && !(tooltip as m3.c0_2).a()) {
                    state.a()
                }
                return unit
            }
            // Passes the list in secondArg and the r6.k from the invoke value to p7.f_2.d, and
            // waits for it.
            18 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val api = firstArg as r6.k
                        val migrations = secondArg as List<Any?>
                        resumeLabel = 1
                        if (p7.f_2.d(migrations, api, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Picks how to handle the message in secondArg from the state returned by store.h.n(),
            // and returns the value of the final call to the caller.
            19 -> {
                val message = secondArg as r6.k0_2
                val store = firstArg as r6.z_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val state = store.h.n()
                        // For an r6.d_2 state the call's result, whether a value or the suspension
                        // marker, is returned directly; a resume at label 1 returns the value it
                        // carries.
                        if (state is r6.d_2) {
                            val transform = message.a
                            val callerContext = message.d
                            resumeLabel = 1
                            return store.h().b(
                                r6.x_2(store, callerContext, transform as Function2<Any?, Any?, Any?>, null),
                                this
                            )
                        }
                        // Other states: r6.j0_2 throws its b, r6.l0_2 throws
                        // IllegalStateException, and anything other than r6.m0_2 or r6.s0_2 throws
                        // ac.e_2(14).
                        if (state !is r6.m0_2 && state !is r6.s0_2) {
                            if (state is r6.j0_2) {
                                throw state.b
                            }
                            if (state is r6.l0_2) {
                                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                            throw ac.e_2(14)
                        }
                        // The state must be the same object as message.c, otherwise (state as
                        // r6.m0_2).b is thrown. A matching state first waits on r6.z_2.e at label
                        // 2, and the same call as for r6.d_2 then runs at label 3.
                        if (state !== message.c) {
                            throw (state as r6.m0_2).b
                        }
                        resumeLabel = 2
                        if (r6.z_2.e(store, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1, 3 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after label 2, either straight from 624 or on resume; a resume at label
                // 3 returns the delivered value.
                val transform = message.a
                val callerContext = message.d
                resumeLabel = 3
                return store.h().b(
                    r6.x_2(store, callerContext, transform as Function2<Any?, Any?, Any?>, null),
                    this
                )
            }
            // Runs the block from firstArg with the b of the r6.d_2 in secondArg, and passes back
            // its result or the suspension marker; a resume at label 1 returns the value
            // delivered.
            20 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val block = firstArg as SuspendLambda
                        val data = (secondArg as r6.d_2).b
                        resumeLabel = 1
                        return (block as Function2<Any?, Any?, Any?>).invoke(data, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Passes the message from the invoke value and the store in secondArg to r6.z_2.c, and
            // waits for it.
            21 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val message = firstArg as r6.k0_2
                        val store = secondArg as r6.z_2
                        resumeLabel = 1
                        if (r6.z_2.c(store, message, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Drains messages from actor.Z, handing each to the consumer in actor.Y, until the
            // AtomicInteger in actor.e0.X counts down to zero.
            22 -> {
                val actor = secondArg as b4.e0_2
                val received: Any? = result.getOrNull()
                // A resumed run first counts down the message it has just handled
                val resumed = resumeLabel != 0
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The first run requires a positive count; zero or less throws "Check
                        // failed.".
                        if (((actor.e0 as qf.d_2).X as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // Label 1 resumes after a receive: firstArg holds the consumer saved at
                        // 706, and received is the message, which is handed on now.
                        val consumer: Function2<Any?, Any?, Any?> = firstArg as CoroutineBlock
                        result.throwOnFailure()
                        firstArg = null
                        resumeLabel = 2
                        if (consumer.invoke(received, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: starting with a count of 2, the first message brings it to 1 and the
                // loop continues; the second brings it to 0 and the body returns Unit. A run
                // resumed at label 1 or 2 counts down its message here before looping.
                if (resumed && ((actor.e0 as qf.d_2).X as AtomicInteger).decrementAndGet() == 0) {
                    return unit
                }
                while (true) {
                    // pm.a0_2.m is applied to the scope's y() on each pass, before the next
                    // receive.
                    pm.a0_2.m((actor.X as pm.y_2).y())
                    val consumer: Function2<Any?, Any?, Any?> = actor.Y as CoroutineBlock
                    val queue = actor.Z as rm.e_2
                    // The consumer is saved in firstArg only across the receive and cleared before
                    // it runs, so label 2 needs nothing saved.
                    firstArg = consumer
                    resumeLabel = 1
                    val next = queue.i(this)
                    if (next === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    firstArg = null
                    resumeLabel = 2
                    if (consumer.invoke(next, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    if (((actor.e0 as qf.d_2).X as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                }
            }
            // Passes the request in secondArg to c on the loader in firstArg and returns its
            // result or the suspension marker directly; a resume at label 1 returns the delivered
            // value.
            23 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val imageLoader = firstArg as rb.g_2
                        val request = secondArg as bc.k
                        resumeLabel = 1
                        return (imageLoader as rb.l).c(request, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Writes the conversation's token under the repository's storage key, then saves the
            // conversation in localStore and waits for the save.
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = (firstArg as ConversationViewModel).repository
                        val conversation = secondArg as Conversation
                        resumeLabel = 1
                        // The repository must be a ConversationRepositoryImpl, or this cast
                        // throws.
                        val repositoryImpl = repository as ConversationRepositoryImpl
                        val keyValueStore = repositoryImpl.keyValueStore
                        val key = repositoryImpl.storageKey()
                        val token = conversation.token
                        // A null token falls back to an empty string. The write happens before the
                        // save can suspend, so a failing save still leaves the token written.
                        keyValueStore.putValues(key, k0.k.G(token ?: ""))
                        if (repositoryImpl.localStore.save(conversation, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Sends the event in secondArg through d on the view model's events, and waits for it.
            25 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val events = (firstArg as ConversationViewModel).events
                        val event = secondArg as ConversationEvent
                        resumeLabel = 1
                        if (events.d(event, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Fills defaults into a copy of the request, runs it through the image loader held in
            // painter.s0, and wraps the outcome for the painter.
            26 -> {
                var painter = secondArg as sb.k
                var received: Any? = result.getOrNull()
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val request = firstArg as bc.k
                        val imageLoader = painter.s0.getValue() as rb.g_2
                        // d is always set to an r6.a0_2 bound to the painter. v is set only when
                        // F.a is null and w only when F.b is null, and f becomes INEXACT unless
                        // F.d is EXACT, so values the request already gives stay.
                        val builder = bc.k.a(request)
                        builder.d = r6.a0_2(3, painter)
                        builder.d()
                        val defined = request.F
                        if (defined.a == null) {
                            builder.v = qf.d_2(5, painter)
                            builder.d()
                        }
                        if (defined.b == null) {
                            val contentScale = painter.n0
                            // ContentScale.Fit and Inside select FIT; every other scale selects
                            // FILL.
                            builder.w = if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) {
                                cc.g_2.FILL
                            } else {
                                cc.g_2.FIT
                            }
                        }
                        if (defined.d != cc.d_2.EXACT) {
                            builder.f = cc.d_2.INEXACT
                        }
                        val updatedRequest = builder.b()
                        // firstArg holds the painter across the suspension, since the request is
                        // not used after this point.
                        firstArg = painter
                        resumeLabel = 1
                        received = (imageLoader as rb.l).c(updatedRequest, this)
                        if (received === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        painter = firstArg as sb.k
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A bc.r_2 result is wrapped as sb.g_2 with the painter's image. A bc.f_2 result
                // is wrapped as sb.e_2, with a null image when it carries no drawable. Any other
                // result type throws ac.e_2(14).
                val imageResult = received as bc.l
                if (imageResult is bc.r_2) {
                    val image = painter.j(imageResult.a)
                    return sb.g_2(image, imageResult)
                }
                if (imageResult !is bc.f_2) {
                    throw ac.e_2(14)
                }
                val drawable: Drawable? = imageResult.a
                val image = if (drawable != null) painter.j(drawable) else null
                return sb.e_2(image, imageResult)
            }
            // Collects the flow in secondArg through an fb.k wrapper holding a fresh u_2 and the
            // collector from the invoke value. The call's return is not checked and suspension is
            // reported. A later successful resume at label 1 throws ac.e_2(13), so this body
            // yields no value.
            27 -> {
                when (resumeLabel) {
                    0 -> result.throwOnFailure()
                    1 -> {
                        result.throwOnFailure()
                        throw ac.e_2(13)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = firstArg as sm.h_2<Any?>
                val holder = kotlin.jvm.internal.u_2()
                val flow: sm.l0_2 = secondArg as tm.x_2
                val wrapper = fb.k(13, holder, collector)
                resumeLabel = 1
                flow.a(wrapper, this)
                return coroutineSuspended
            }
            // Like body 0, this body runs in one call with no suspension; a count of 0 or less
            // leaves both the lock and the preferences untouched.
            28 -> {
                result.throwOnFailure()
                // For this body resumeLabel carries the count given at creation
                if (resumeLabel > 0) {
                    // The lock is set first; the "background_at" key is then removed with apply(),
                    // which updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    AppLock.setLocked(secondArg as t2.u0_2<Any?>, true)
                    (firstArg as SessionPreferences).preferences.edit().remove("background_at").apply()
                }
                return unit
            }
            else -> {
                // Runs AccountSyncBlock, with 0 as its last argument, for the account in
                // secondArg, and ends with Unit on every path.
                var received: Any? = result.getOrNull()
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val account = secondArg as UserAccount
                        try {
                            firstArg = null
                            resumeLabel = 1
                            received = pm.a0_2.J(xm.d_2.Y, AccountSyncBlock(account, null, 0), this)
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            // A throw from the call, from the resume at 873 or from the Boolean
                            // cast at 881 is caught and the body returns Unit, so nothing reaches
                            // the caller; unlike body 9, nothing is logged.
                            Result.failure<Boolean>(e)
                            return unit
                        }
                    }
                    1 -> try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        Result.failure<Boolean>(e)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast checks that the sync produced a Boolean; whether it is true or false
                // does not change the outcome.
                try {
                    received as Boolean
                    return unit
                } catch (e: Throwable) {
                    Result.failure<Boolean>(e)
                }
                return unit
            }
        }
    }
}
