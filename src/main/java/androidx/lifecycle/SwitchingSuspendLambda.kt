/*
 * Packs many unrelated coroutine bodies into one SuspendLambda subclass and picks the body to run
 * by the integer variant fixed at construction. A caller holds an instance as a template and calls
 * invoke with an argument and a completion. invoke asks create for a fresh copy with the same
 * variant and captured values, then starts that copy's invokeSuspend with a successful Unit
 * result. Inside invokeSuspend each branch is a small state machine: label records where the body
 * suspended, and first and second carry the captured values plus any state that must survive a
 * suspension. Resuming a copy with a label its branch does not know throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import android.content.Context
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import app.auth.AuthSession
import app.files.BrowserViewModel
import app.files.FilesUiState
import app.calendar.CalendarViewModel
import app.contact.ContactsViewModel
import app.invitation.InvitationViewModel
import app.invitation.PairOption
import app.invitation.SetOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.MessageMapper
import messages.FlowMapper
import messages.MappedFlow
import participants.Collector
import participants.ParticipantsState
import participants.Stage
import app.ui.compose2.PromoComposables
import remote.RemoteMessage
import ru.torvanex.pelrotra.mobile.R
import app.account.LoginAndSyncCoroutine
import users.ConversationUser

/**
 * Several suspend lambda bodies in one class: [variant] selects the body, [label] is the
 * resume point and [first] and [second] hold the captured values.
 */
class SwitchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chosen once per instance by the constructor. create copies it, or turns any value its when
     * does not list into 29, so every copy lands in one of the invokeSuspend branches.
     */
    val variant: Int
    /**
     * Resume point of the running body. Each branch sets it just before a call that may suspend,
     * and reads it on re-entry to learn which step finished. Variant 27 stores a captured count
     * here instead, and create copies it into the new instance.
     */
    var label: Int = 0
    /**
     * Mutable because several bodies reuse it across suspensions. Variant 1 parks the observer and
     * later the pending failure here, variants 13 and 25 park their scope, and variant 10 clears
     * it before suspending.
     */
    var first: Any? = null
    /**
     * Captured value that is never reassigned after construction, unlike first.
     */
    val second: Any?

    constructor(
        count: Int,
        session: AuthSession?,
        viewModel: BrowserViewModel?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Constructor for variant 27: the count goes into label and is later tested for being
        // positive, the view model goes into first and the session into second.
        variant = 27
        label = count
        first = viewModel
        second = session
    }

    /**
     * Used by create for the variants that take the invoke argument as first; first stays null
     * here and create assigns it right after construction.
     */
    constructor(variant: Int, second: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = variant
        this.second = second
    }

    /**
     * Constructor for variant 26: the classifier goes into first and the block into second, cast
     * to SuspendLambda so the body can invoke it later.
     */
    constructor(
        classifier: TextClassifier?,
        function: Function2<*, *, *>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 26
        first = classifier
        second = function as SuspendLambda?
    }

    /**
     * Constructor for variant 3, with the slots reversed relative to the parameters: the scope
     * goes into second and the value into first. create passes them back in the same order when
     * copying.
     */
    constructor(liveDataScope: n0_2?, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 3
        second = liveDataScope
        first = value
    }

    /**
     * General constructor with the variant last. create uses it for variants that copy both
     * captured values unchanged, and for the fallback to 29.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Constructor for variant 9: the block goes into first and its argument into second.
     */
    constructor(function: Function2<*, *, *>?, argument: da.q_2?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 9
        first = function as SuspendLambda?
        second = argument
    }

    /**
     * Builds the instance that actually runs, so a run never changes the template's label or
     * slots. Each variant goes back through the constructor that stored its values, keeping first
     * and second in the same slots. Example: a variant 4 template called with a scope gives a copy
     * whose first is that scope and whose second is the template's block. A variant 16 template
     * ignores the argument and copies both values. Apart from variant 27, the copy starts with
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            // For these variants the invoke argument becomes first, which is the scope or value
            // the body reads at label 0.
            0, 1, 2, 4, 10, 13, 14, 22, 25 -> SwitchingSuspendLambda(variant, second, continuation).also { it.first = value }
            3 -> SwitchingSuspendLambda(second as n0_2?, first, continuation)
            9 -> SwitchingSuspendLambda(first as Function2<*, *, *>?, second as da.q_2?, continuation)
            26 -> SwitchingSuspendLambda(first as TextClassifier?, second as Function2<*, *, *>?, continuation)
            // Passes label through as the count, since variant 27 keeps data there rather than a
            // resume point.
            27 -> SwitchingSuspendLambda(label, second as AuthSession?, first as BrowserViewModel?, continuation)
            // These variants keep both captured values; any variant not listed anywhere in this
            // when is rebuilt as 29, which invokeSuspend handles in its final else branch.
            5, 6, 7, 8, 11, 12, 15, 16, 17, 18, 19, 20, 21, 23, 24, 28 ->
                SwitchingSuspendLambda(first, second, continuation, variant)
            else -> SwitchingSuspendLambda(first, second, continuation, 29)
        }
    }

    /**
     * Starts a fresh copy and returns what its first step returns: COROUTINE_SUSPENDED or the
     * body's result, except for the two groups below.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            // These bodies have no normal result: each ends by suspending until cancelled or by
            // throwing KotlinNothingValueException. The value from the first step is dropped and
            // COROUTINE_SUSPENDED is reported to the caller.
            1, 5, 18, 19, 22, 24 -> {
                (create(value, completion as Continuation<*>) as SwitchingSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Variant 27 runs to its end within this call, so invoke reports Unit whatever
            // invokeSuspend returned.
            27 -> {
                val lambda = create(value, completion as Continuation<*>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(value, completion as Continuation<*>) as SwitchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on variant, then on label. Every branch that may suspend follows one pattern: set
     * label to the next step, make the call, and return COROUTINE_SUSPENDED if the call did.
     * Otherwise it falls through to the next step in the same pass. On re-entry,
     * result.throwOnFailure rethrows any failure of the suspended call before the step continues.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            // Variant 0 builds a scope object from the runner's X and the current coroutine
            // context, runs the runner's Y block with it, and calls a() on the runner's e0 once
            // that block has finished.
            0 -> {
                val blockRunner = second as id.y1_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = first as CoroutineScope
                        // The new object is given this coroutine's context, taken from the scope
                        // passed in as first.
                        val liveDataScope = n0_2(blockRunner.X as i_2, scope.coroutineContext)
                        val block = blockRunner.Y as SwitchingSuspendLambda
                        label = 1
                        // The block gets this copy as its continuation, so when the block
                        // completes after suspending, this branch resumes at label 1.
                        if (block.invoke(liveDataScope, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                (blockRunner.e0 as ai.b_2).a()
                return Unit
            }

            // Variant 1 adds an observer to the value in second on Dispatchers.Main.immediate,
            // then suspends until cancelled. On any failure it removes the observer and rethrows.
            1 -> {
                val liveData = second as m0_2<Any?>
                val suspended = COROUTINE_SUSPENDED
                // Kept in a local because the steps below reassign label while still needing to
                // know which step resumed.
                val resumedAt = label
                when (resumedAt) {
                    0 -> result.throwOnFailure()
                    1, 2 -> {
                    }

                    // Label 3 is the end of cleanup, where first holds the failure captured
                    // earlier. A failure of the removal itself is thrown first and takes the place
                    // of the pending one.
                    3 -> {
                        val pending = first as Throwable
                        result.throwOnFailure()
                        throw pending
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // At label 0 the observer is built from the captured value; on later entries it is
                // read back from first, where it was saved before suspending.
                val observer: r0_2 = if (resumedAt == 0) n_2(0, first as rm.r_2) else first as r0_2
                val failure: Throwable = try {
                    if (resumedAt == 0) {
                        // Built around the same observer instance as the removal block below, so
                        // the object that is added is the one later removed.
                        val observe = o_2(liveData, observer, null, 0) as suspend CoroutineScope.() -> Any?
                        first = observer
                        label = 1
                        // Runs the adding block on the main dispatcher, immediately if already on
                        // the main thread. If that suspends, this branch resumes at label 1.
                        if (suspend { withContext(Dispatchers.Main.immediate, observe) }
                                .startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    } else {
                        result.throwOnFailure()
                        // Label 2 would mean awaitCancellation returned normally, which it does
                        // not do, so this throw only guards that case.
                        if (resumedAt == 2) {
                            throw KotlinNothingValueException()
                        }
                    }

                    // Saving the observer again lets the catch path and later entries find it
                    // after the long suspension below.
                    first = observer
                    label = 2
                    // awaitCancellation only ends by throwing, so its return value is ignored and
                    // the body always reports suspension. Cancellation later resumes at label 2
                    // with a failure, which throwOnFailure turns into the caught throwable.
                    suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(this)
                    return suspended
                } catch (e: Throwable) {
                    // Any throwable leads to removal, not only CancellationException, so the
                    // observer is not left registered when this body fails.
                    e
                }

                // the observer is removed even when the producer was cancelled
                val cleanupContext = Dispatchers.Main.immediate + NonCancellable
                val removeObserver = o_2(liveData, observer, null, 1) as suspend CoroutineScope.() -> Any?
                first = failure
                // If the removal completes without suspending, the saved failure is rethrown just
                // below. Otherwise it is rethrown when the branch resumes at label 3.
                label = 3
                if (suspend { withContext(cleanupContext, removeObserver) }
                        .startCoroutineUninterceptedOrReturn(this) !== suspended
                ) {
                    throw failure
                }
                return suspended
            }

            // Variant 2 collects the flow in second into a collector built around the scope in
            // first, and returns Unit once that call completes.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val liveDataScope = first as n0_2
                        val flow = second as sm.g_2<Any?>
                        val collector = p_2(liveDataScope)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 3 calls m on the scope's a with this continuation as the first step. Then,
            // either in the same pass or after resuming at label 1, it passes the value in first
            // to k on the same object.
            3 -> {
                val done: Any = Unit
                val liveDataScope = second as n0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target = liveDataScope.a
                        label = 1
                        target.m(this)
                        if (done === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                liveDataScope.a.k(first)
                return done
            }

            // Variant 4 runs the block in second with the scope in first as its first argument and
            // this copy as continuation, and returns Unit when the block finishes.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = first as CoroutineScope
                        val block = second as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 5 starts collecting the source's s into a collector built from second and
            // always reports suspension. The branch has no normal finish: resuming at label 1
            // either rethrows the collection failure or throws KotlinNothingValueException.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = (first as aq.x0_2).c
                        val collector = aq.o0_2(0, second as aq.p0_2)
                        label = 1
                        source.s.a(collector, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 6 awaits ba.d1_2.b on the value in first and checks that the outcome is a
            // Set. It calls a() on the guard in second on every exit path: after success, after a
            // failure of the call, and after a failed cast.
            6 -> {
                val guard = second as dm.a_2
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val tracker = first as ba.d1_2
                            label = 1
                            outcome = ba.d1_2.b(tracker, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            guard.a()
                            throw e
                        }
                    }

                    1 -> try {
                        result.throwOnFailure()
                        // throwOnFailure has already rejected failures, so this is the successful
                        // value. A null value passes through and fails the cast below, and that
                        // path still calls the guard.
                        outcome = result.getOrNull()
                    } catch (e: Throwable) {
                        guard.a()
                        throw e
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    // The cast only checks the type; the set itself is not used and the branch
                    // returns Unit.
                    outcome as Set<*>
                } catch (e: Throwable) {
                    guard.a()
                    throw e
                }

                guard.a()
                return Unit
            }

            // Variant 7 forwards to the block in first with the argument in second and returns
            // whatever the block returns. If the block suspends, its later result arrives at label
            // 1 and becomes this body's result.
            7 -> {
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = first as Function2<Any?, Any?, Any?>
                        val argument = second as da.c0_2
                        label = 1
                        outcome = block.invoke(argument, this)
                        // COROUTINE_SUSPENDED is returned unchanged, so the caller sees the
                        // suspension and resumption arrives at label 1.
                        if (outcome === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return outcome
            }

            // Variant 8 forwards the same way as variant 7, but the argument is the element of the
            // Ref.ObjectRef in second. It is read when this copy starts, not when the template was
            // built.
            8 -> {
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = first as Function2<Any?, Any?, Any?>
                        val argument = (second as Ref.ObjectRef<*>).element
                        label = 1
                        outcome = block.invoke(argument, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return outcome
            }

            // Variant 9 forwards in the same way, with the block in first called through the
            // Function2 interface and the argument in second.
            9 -> {
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = first as SuspendLambda
                        val argument = second as da.q_2
                        label = 1
                        outcome = (block as Function2<Any?, Any?, Any?>).invoke(argument, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return outcome
            }

            // Variant 10 builds a block from the value in second and the event in first, runs it
            // on Dispatchers.Main, and returns Unit after it completes.
            10 -> {
                val event = first as cu.k0_2?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // event!! throws NullPointerException when first is null, before any
                        // suspension happens.
                        val block = o_2(second as dq.u_2, event!!, null, 7) as suspend CoroutineScope.() -> Any?
                        first = null
                        // With first cleared on the line above, the suspended copy holds no
                        // reference to the event while the block runs.
                        label = 1
                        if (suspend { withContext(Dispatchers.Main, block) }
                                .startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 11 waits 1000 ms, then logs a message and passes fb.b_2(7) to k on the
            // producer in second. If the wait fails, for example through cancellation,
            // throwOnFailure at label 1 rethrows it and nothing is logged or sent.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                bb.w_2.e().a(
                    fb.l.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                val producer = second as rm.r_2
                val notMet = fb.b_2(7)
                (producer as rm.q_2).k(notMet)
                return Unit
            }

            // Variant 12 loads conversations for the user in second through the view model's
            // repository and writes the outcome into its mutable state. A non-empty list becomes a
            // SetOption of the items, an empty list becomes PairOption.DEFAULT, and any Exception
            // becomes a fresh PairOption().
            12 -> {
                val viewModel = first as InvitationViewModel
                val state = viewModel.mutableState
                when (label) {
                    0 -> result.throwOnFailure()
                    // Label 1 falls through without checking the result here, so a failure of the
                    // load is rethrown inside the try below and reaches the same catch.
                    1 -> {
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    val outcome: Any?
                    if (label == 0) {
                        val repository = viewModel.repository
                        val user = second as ConversationUser
                        label = 1
                        outcome = repository.loadConversations(user, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    val loaded = outcome as conversations.Result
                    // Example: a result with zero items stores PairOption.DEFAULT; a result with
                    // three items stores a SetOption holding those three.
                    if (loaded.items.isEmpty()) {
                        state.k(null, PairOption.DEFAULT)
                    } else {
                        state.k(null, SetOption(loaded.items))
                    }
                } catch (e: Exception) {
                    // Only Exception is caught, so an Error still propagates.
                    // CancellationException is a subclass of Exception and is handled here like
                    // any other.
                    state.k(null, PairOption())
                }

                return Unit
            }

            // Variant 13 loops while the scope in first is active, waiting 300000 ms, that is five
            // minutes, between rounds. In each round where the promo flag is on and the calendar
            // view model in second has a session, it launches loadEvents on Dispatchers.IO.
            13 -> {
                val scope = first as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // If the scope is already inactive, the body ends before the first wait
                        // and no load happens.
                        if (!scope.isActive) {
                            return Unit
                        }

                        first = scope
                        label = 1
                        // The first round of work happens only after a full wait; nothing is
                        // loaded at start.
                        if (suspend { delay(300000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // After each five-minute delay the branch resumes at label 1, passes the result
                // check and re-enters this loop from the top. The loop ends only through the break
                // below or a failure.
                while (true) {
                    if (PromoComposables.enabled) {
                        val viewModel = second as CalendarViewModel
                        val session = viewModel.authSession
                        // The flag is read again after fetching the session, so a flag turned off
                        // in between still stops the launch.
                        if (session != null && PromoComposables.enabled) {
                            val viewModelScope = f1_2.i(viewModel)
                            // Launched into the scope returned by f1_2.i rather than this loop's
                            // scope, and not awaited, so the loop moves on to its next delay at
                            // once.
                            viewModelScope.launch(
                                Dispatchers.IO,
                                block = { LoginAndSyncCoroutine().loadEvents(viewModel, false, session) }
                            )
                        }
                    }

                    // Checked after each round of work; an inactive scope ends the body with Unit
                    // instead of starting another delay.
                    if (!scope.isActive) {
                        break
                    }

                    first = scope
                    label = 1
                    if (suspend { delay(300000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }

                return Unit
            }

            // Variant 14 registers a listener, built from the controller in second and the
            // producer in first, on the controller's tracker. It then suspends in a.a_2.j with an
            // action built from the same controller and listener.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = first as rm.r_2
                        val controller = second as gb.b_2
                        val listener = gb.a_2(controller, producer)
                        val tracker = controller.a
                        // The set update, the first-listener setup and the first notification all
                        // happen while holding tracker.d's lock, so two registrations cannot run
                        // them at the same time.
                        synchronized(tracker.d) {
                            // add returns false for a listener already in the set; such a listener
                            // is neither counted nor notified again.
                            if ((tracker.f as LinkedHashSet<Any?>).add(listener)) {
                                // Only the listener that makes the set size 1 triggers the read of
                                // d(), the log line and g(); later listeners reuse the cached e.
                                if ((tracker.f as LinkedHashSet<Any?>).size == 1) {
                                    tracker.e = tracker.d()
                                    bb.w_2.e().a(
                                        hb.f_2.a,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.e
                                    )
                                    tracker.g()
                                }
                                // Each newly added listener receives the cached state at once.
                                // Example: with two listeners already registered, a third skips
                                // the setup and receives the existing e.
                                listener.a(tracker.e)
                            }
                        }

                        // Built from the same listener object, so the action refers to exactly the
                        // instance added above.
                        val onClose = coil.decode.a_2(18, second as gb.b_2, listener)
                        label = 1
                        if (a.a_2.j(producer, onClose, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 15 publishes stored messages for the user first. If remote sync is enabled,
            // it then fetches remote messages and publishes them mapped to items. Steps advance
            // through labels 0 to 4, and after each resume the code below continues from the step
            // the label names.
            15 -> {
                val user = second as ConversationUser
                val mapper = first as FlowMapper
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The user's id must be non-null; a null id throws NullPointerException
                        // before anything is published.
                        val userId: Long = user.id!!
                        label = 1
                        val stored = mapper.dao.observeMessages(userId)
                        // The DAO flow is wrapped in MappedFlow, and the value returned by
                        // sm.m0_2.l is used as the stored list at step 1.
                        outcome = sm.m0_2.l(MappedFlow(stored, 0), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    // Resuming at label 1 continues with the publish step below. Resuming at label
                    // 3 skips both blocks below and goes straight to mapping. Resuming at label 2
                    // starts with the sync check.
                    1, 3 -> {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    2 -> result.throwOnFailure()
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // label 1 publishes the stored list, label 2 loads remote items, label 3 maps them
                if (label == 1) {
                    val stored = outcome as List<*>?
                    label = 2
                    if (mapper.messages.d(stored, this) === suspended) {
                        return suspended
                    }
                }

                if (label == 2) {
                    // The setting is read when this step runs; with sync off, the body ends after
                    // publishing the stored list.
                    if (!(mapper.settings.preferences.remoteSync.value as Boolean)) {
                        return Unit
                    }

                    label = 3
                    outcome = FlowMapper.fetchRemote(mapper, user, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                // A null or empty fetch skips the mapping and publish below, so only the stored
                // list is published in that case.
                val fetched = outcome as List<*>?
                if (fetched != null && !fetched.isEmpty()) {
                    // Every fetched element must be a RemoteMessage, or the cast throws.
                    val items = fetched.map { MessageMapper.toItem(it as RemoteMessage) }
                    label = 4
                    if (mapper.messages.d(items, this) === suspended) {
                        return suspended
                    }
                }

                return Unit
            }

            // Variant 16 collects the contacts flow for the session in second into a collector
            // built with the view model in first, and ends with Unit when that call completes.
            16 -> {
                val viewModel = first as ContactsViewModel
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val updates = viewModel.repository.observeContacts(second as AuthSession)
                        val collector = aq.o0_2(2, viewModel)
                        label = 1
                        if (updates.a(collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 17 first awaits b on the object from t2.q_2.x(context), passing a callback
            // built from k1.e1_2(0). Afterwards, if i() on the value in first returns non-null, it
            // collects that into a collector built from second.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val frameCallback = k1.e1_2(0)
                        label = 1
                        if (t2.q_2.x(context).b(f3.a_2(1, frameCallback), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val changes = (first as h2.c_2).i()
                // With a null result from i() the body ends with Unit right after the first call.
                if (changes != null) {
                    val collector = aq.o0_2(3, second as h2.n_2)
                    label = 2
                    // The collect call's return value is ignored and suspension is always
                    // reported. Resuming at label 2 ends with a throw, so this path has no normal
                    // result.
                    sm.l0_2.k(changes as sm.l0_2, collector, this)
                    return suspended
                }

                return Unit
            }

            // Variant 18 cancels and joins any previous job in first, then writes 1.0 to
            // blinkState.c. When blinkState.a is false, it keeps 1.0 and waits for cancellation.
            // Otherwise it alternates between 0.0 and 1.0 every 500 ms. Any exit writes 0.0.
            18 -> {
                val blinkState = second as h2.i_2
                val suspended = COROUTINE_SUSPENDED
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        result.throwOnFailure()
                        val previousJob = first as Job?
                        if (previousJob != null) {
                            label = 1
                            previousJob.cancel(null)
                            // Joining after cancel means the old job has finished before this run
                            // writes its first value.
                            val joined = suspend { previousJob.join() }.startCoroutineUninterceptedOrReturn(this)
                            if (joined === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> result.throwOnFailure()
                    // These labels resume inside the try below, where their result checks take
                    // place.
                    2, 3, 4 -> {
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    var loopStarted = false
                    // Dispatches again on the saved resume point to re-enter the right spot of the
                    // cycle.
                    when (resumedAt) {
                        0, 1 -> {
                            blinkState.c.x(1.0F)
                            if (!blinkState.a) {
                                label = 2
                                // awaitCancellation only ends by throwing, so the catch below
                                // still writes 0.0 when this idle wait is cancelled.
                                suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(this)
                                return suspended
                            }
                        }

                        2 -> {
                            result.throwOnFailure()
                            throw KotlinNothingValueException()
                        }

                        3 -> {
                            result.throwOnFailure()
                            // Resuming after a 1.0 phase skips the extra delay and goes straight
                            // into the loop.
                            loopStarted = true
                        }

                        4 -> {
                            result.throwOnFailure()
                            // Resuming at label 4 means a 0.0 phase ended, so 1.0 is written and
                            // the next 500 ms wait runs under label 3, matching the loop's second
                            // half.
                            blinkState.c.x(1.0F)
                        }
                    }

                    if (!loopStarted) {
                        label = 3
                        if (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    // One cycle with blinkState.a true: write 1.0 and wait 500 ms at label 3,
                    // write 0.0 and wait 500 ms at label 4, write 1.0 and wait 500 ms at label 3,
                    // then repeat.
                    do {
                        blinkState.c.x(0.0F)
                        label = 4
                        if (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }

                        blinkState.c.x(1.0F)
                        label = 3
                    } while (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) !== suspended)

                    // Reached only when the delay in the loop condition suspends; the loop has no
                    // other way out except a throw.
                    return suspended
                } catch (e: Throwable) {
                    // Any failure, cancellation included, leaves the value at 0.0 before it
                    // propagates.
                    blinkState.c.x(0.0F)
                    throw e
                }
            }

            // Variant 19 calls i4.i2_2.a with the node in first and the owner in second and
            // reports suspension regardless of its return value. Resuming at label 1 rethrows a
            // failure or throws KotlinNothingValueException, so the body has no normal result.
            19 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler = first as PlatformTextInputModifierNode
                        val owner = second as w0_2
                        label = 1
                        i4.i2_2.a(handler, owner, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 20 passes the source in first and a collector built from second to bp.u_2.e,
            // and returns Unit once that call completes.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = first as h5.p_2
                        val collector = a4.b_2(9, second as n3.b_2)
                        label = 1
                        if (bp.u_2.e(source, collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            // Variant 21 looks up the selected item by the selection's key. With no key or no item
            // it returns Unit at once. Otherwise it collects a flow built from the item into a
            // Collector that gets a Stage, the Android context in second and the participants
            // state.
            21 -> {
                var done: Any? = Unit
                val participantsState = first as ParticipantsState
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val selection = participantsState.selection
                        val key: String? = selection.e
                        // b is only called with a non-null key; a null key skips the lookup.
                        val item = if (key != null) selection.b(selection.f, key) else null
                        if (item != null) {
                            val flow = sm.m0_2.f(tm.e_2(6, item, null))
                            val androidContext = second as Context
                            val stage = Stage(participantsState, 1)
                            label = 1
                            val collected = flow.a(Collector(stage, androidContext, participantsState, 1), this)
                            // On immediate completion done stays Unit; only a real suspension is
                            // reported, and a later resume at label 1 returns Unit.
                            if (collected === COROUTINE_SUSPENDED) {
                                done = COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return done
            }

            // Variant 22 installs a new input session built from the owner's X and its a,
            // registers a cancellation handler built from the session and owner, and suspends on a
            // cancellable continuation. Normal completion ends in KotlinNothingValueException, so
            // the body has no normal result.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val session = first as i4.w1_2
                        val owner = second as i4.q0
                        first = session
                        label = 1
                        // Mode 1 together with initCancellability makes the continuation
                        // cancellable, so cancelling this job resumes it with a failure and runs
                        // the registered handler.
                        val continuation = CancellableContinuationImpl<Any?>(intercepted(), 1)
                        continuation.initCancellability()
                        val textInputService = owner.X
                        val platformService = textInputService.a
                        // b() is called on the service before the new session object is created
                        // and stored.
                        platformService.b()
                        val inputSession = x4.b0_2(textInputService, platformService)
                        textInputService.b.set(inputSession)
                        continuation.invokeOnCancellation(b4.d0_2(13, session, owner))
                        // getResult returns COROUTINE_SUSPENDED while the continuation has not
                        // been resumed or cancelled, so on this first pass the body normally
                        // suspends here.
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                throw KotlinNothingValueException()
            }

            // Variant 23 awaits sm.m0_2.k on the recomposer's u. It then clears the view's
            // composition-context tag if the tag still resolves to this recomposer, and the same
            // clearing runs when the wait fails.
            23 -> {
                val done: Any = Unit
                val recomposer = first as t2.q1_2
                val view = second as View
                when (label) {
                    0 -> result.throwOnFailure()
                    1 -> {
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    if (label == 0) {
                        label = 1
                        val shutDown = sm.m0_2.k(recomposer.u, r6.n_2(2, null, 2), this)
                        if (shutDown === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.throwOnFailure()
                    }
                } catch (e: Throwable) {
                    // The identity check leaves the tag alone if it resolves to a different
                    // recomposer.
                    if (i4.d3_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }

                if (i4.d3_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }

                return done
            }

            // Variant 24 collects the states in first into a collector built from second. If that
            // collect call completes normally, the body throws KotlinNothingValueException.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val states = first as sm.v0_2
                        val collector = aq.o0_2(4, second as i4.c2_2)
                        label = 1
                        if (states.a(collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                throw KotlinNothingValueException()
            }

            // Variant 25 runs once per frame while the scope in first is active: it reads the
            // screen position of the view o0 into E0 and calls l() when it differs from the
            // previous one. The check runs after each frame wait, either on resume at label 1 or
            // inline when the wait returns without suspending.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        scope = first as CoroutineScope
                    }

                    1 -> {
                        scope = first as CoroutineScope
                        result.throwOnFailure()
                        val popup = second as i5.z_2
                        val location = popup.E0
                        if (popup.isAttachedToWindow) {
                            // Example: if E0 held (100, 200) and o0 now reports (100, 260), oldY
                            // differs and l() is called; an unchanged position skips it.
                            val oldX = location[0]
                            val oldY = location[1]
                            popup.o0.getLocationOnScreen(location)
                            if (oldX != location[0] || oldY != location[1]) {
                                popup.l()
                            }
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // The loop ends with Unit once the scope is no longer active; at label 0 it starts
                // without a position check.
                while (scope.isActive) {
                    val onFrame = i5.d_2.Z
                    first = scope
                    label = 1
                    if (context[i4.v1_2.s] != null) {
                        throw ClassCastException()
                    }

                    if (t2.q_2.x(context).b(onFrame, this) === suspended) {
                        return suspended
                    }

                    val popup = second as i5.z_2
                    val location = popup.E0
                    // While not attached, E0 is left unchanged and the loop goes on to the next
                    // frame.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }

                    val oldX = location[0]
                    val oldY = location[1]
                    popup.o0.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }

                    popup.l()
                }

                return Unit
            }

            // Variant 26 invokes the block in second with the classifier in first and returns the
            // block's result. With a null classifier the block is skipped and null is returned.
            26 -> {
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val classifier = first as TextClassifier?
                        if (classifier != null) {
                            val block = second as SuspendLambda
                            label = 1
                            outcome = (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                outcome = COROUTINE_SUSPENDED
                            }
                        } else {
                            outcome = null
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return outcome
            }

            // Variant 27 runs without suspending: a positive count reloads the view model's
            // current path with the session in second, and a count of zero or below does nothing.
            // Example: count 0 leaves the view unchanged, count 2 triggers one loadPath call.
            27 -> {
                // for this variant label holds a captured count, not a resume point
                result.throwOnFailure()
                if (label > 0) {
                    val viewModel = first as BrowserViewModel
                    // The path is read from uiState when this runs, so the reload targets whatever
                    // path is current then.
                    viewModel.loadPath(second as AuthSession, (viewModel.uiState.value as FilesUiState).currentPath)
                }

                return Unit
            }

            // Variant 28 calls a on the source in first with the interaction in second, and
            // returns Unit after that call completes.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = first as o1.i_2
                        val interaction = second as o1.f_2
                        label = 1
                        if (source.a(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            else -> {
                // Variant 29 and any unlisted variant land here. It works like variant 28, except
                // that the interaction in second is cast to o1.g_2.
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = first as o1.i_2
                        val interaction = second as o1.g_2
                        label = 1
                        if (source.a(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }
        }
    }
}
