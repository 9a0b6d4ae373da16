/*
 * Runs one of many coroutine bodies inside a single suspend lambda, with kind choosing the body.
 * The bodies cover observer bookkeeping under locks, worker start-up, network-constraint
 * callbacks, view-model loads and UI interaction steps. create copies the task for each new
 * invocation, deciding per kind which captured values survive and where the incoming argument
 * goes, and invoke then starts that copy with a successful Unit result. invokeSuspend is a
 * resumable state machine: label records where to continue, and the first and second fields also
 * hold locals that must survive a suspension. Branches that call suspending code return
 * COROUTINE_SUSPENDED and later resume at the label they set just before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.background

import accounts.UserAccount
import android.net.NetworkCapabilities
import android.os.Build
import androidx.compose.foundation.gestures.ScrollScope
import androidx.lifecycle.f1_2
import androidx.lifecycle.l1_2
import androidx.work.ListenableWorker
import app.background.b1_2
import app.background.d1_2
import app.background.n_2
import app.background.o_2
import app.background.r0_2
import app.background.s0_2
import catalog.CatalogEntry
import catalog.CatalogRequest
import catalog.CatalogSource
import catalog.CatalogState
import catalog.CatalogViewModel
import chats.ChatsRepository
import chats.ChatsTab
import chats.ChatsUiState
import chats.ChatsViewModel
import chats.ConversationItem
import chats.ConversationRefreshTask
import conversation.ConversationUiState
import app.chat.presenter.ConversationViewModel
import database.ConversationsDao
import dialogs.ConversationOperationsDialog
import app.settings.j1_2
import app.background2.s1_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import mapping.ConversationMapper
import messages.MessageController
import overview.OverviewState
import overview.OverviewViewModel
import app.compose.content.a8_2
import repository.ConversationsRepository
import rooms.RoomRepository
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.torvanex.pelrotra.mobile.R
import sync.AppVisibility
import sync.SyncManager
import t2.k1_2
import t2.n2
import users.User

/**
 * A two-argument suspend lambda: the arity 2 passed to SuspendLambda matches invoke(value,
 * completion). first, second and third start as captured inputs, but many branches overwrite first
 * and second with their own locals before suspending. completion is the continuation that receives
 * the final result.
 */
class SuspendTask(
    val kind: Int,
    var first: Any?,
    var second: Any?,
    val third: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend, 0 before the first step. Kinds 25 and 26 never suspend and
     * use it as a count instead, and the six-argument constructor seeds it.
     */
    var label = 0

    /** For callers that pass the kind last (SwitchingHolder kind 9). */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, first, second, third, completion)

    /**
     * Used by create for kinds 25 and 26 so the copy keeps the caller's count in label. Other
     * kinds always start a copy at label 0.
     */
    constructor(
        kind: Int,
        count: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
    ) : this(kind, first, second, third, completion) {
        label = count
    }

    /**
     * Each invocation runs on a fresh task, so per-run label and spill state are never shared with
     * the template instance. For kinds 2, 6, 8, 9, 14, 17, 19, 20, 22, 23 and 24 the incoming
     * value is ignored and all three captures are copied. Kind 0 and the kinds that reach the else
     * branch receive the value as second.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                // first and second are dropped because kind 0 rebuilds both: second becomes the
                // incoming value, which invokeSuspend reads as the s0_2 connection.
                val result = SuspendTask(kind, null, null, third, continuation)
                result.second = value
                result
            }
            // Kind 13 reads only third at label 0, and it writes first and second itself (channel
            // and iterator) before each suspension.
            13 -> SuspendTask(kind, null, null, third, continuation)
            // first is cleared because kind 3 later uses it to keep the ref across its suspension.
            // Kind 5 does the same when it keeps a pending error at label 4.
            3, 5 -> SuspendTask(kind, null, second, third, continuation)
            // The count travels through label. For example, a template with label 2 yields a copy
            // with label 2, so the label > 0 checks in kinds 25 and 26 pass, while a template with
            // label 0 yields a copy that does nothing.
            25, 26 -> SuspendTask(kind, label, first, second, third, continuation)
            2, 6, 8, 9, 14, 17, 19, 20, 22, 23, 24 -> SuspendTask(kind, first, second, third, continuation)
            else -> {
                // Reached by kinds 1, 4, 7, 10, 11, 12, 15, 16, 18, 21, 27, 28 and the default
                // body. They read second as the invocation argument, for example a CoroutineScope,
                // a producer, an event or a Pair, or else overwrite it with null before
                // suspending.
                val result = SuspendTask(kind, first, null, third, continuation)
                result.second = value
                result
            }
        }
    }

    /**
     * Builds the per-call copy and runs its first step. Kinds 25 and 26 finish synchronously, and
     * their result is replaced with Unit. For every other kind, whatever invokeSuspend returns,
     * including COROUTINE_SUSPENDED, goes back to the caller.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val task = create(value, completion as Continuation<*>) as SuspendTask
        return when (kind) {
            25, 26 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * At label 0 each branch first calls result.getOrThrow so that a failure delivered at start is
     * rethrown. Before each suspending call the branch stores the next label and any needed
     * locals, and on resume it restores them from first and second. A label the branch does not
     * expect raises IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads the connection, stops if connection.b yields true, and otherwise
                // recomputes per-index operations from states while holding states.e. When
                // something changed, it passes a b1_2 built from those operations to connection.c
                // with r0_2.IMMEDIATE and resumes at label 2 to clean up.
                val connection: s0_2
                val inTransaction: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        connection = second as s0_2
                        // Kept in second so the label 1 branch can restore the connection after
                        // connection.b resumes.
                        second = connection
                        label = 1
                        inTransaction = connection.b(this)
                        if (inTransaction === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        connection = second as s0_2
                        inTransaction = result.getOrThrow()
                    }
                    // Runs after connection.c finishes, whether it succeeded or failed. The nested
                    // finally blocks reset f and then release lock e even if getOrThrow throws, so
                    // the lock taken before the suspension is released on every resume path.
                    2 -> {
                        val lock = first as ReentrantLock
                        val states = second as o_2
                        try {
                            try {
                                result.getOrThrow()
                            } finally {
                                states.f = false
                            }
                        } finally {
                            lock.unlock()
                        }
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A true answer from connection.b ends the run before any lock is taken.
                if (inTransaction as Boolean) return Unit
                val tracker = third as d1_2
                val states = tracker.h
                val lock = states.e
                // Lock e is taken here and stays held across the possible suspension at label 2.
                // It is released only by the label 2 branch or by the exits further down.
                lock.lock()
                val ops: Array<n_2>?
                try {
                    // f stays true for as long as this run holds lock e, and the exits below set
                    // it back to false.
                    states.f = true
                    val syncLock = states.a
                    syncLock.lock()
                    try {
                        // Work is done only when d was set. Clearing it means a later run skips
                        // the scan unless something sets d again.
                        if (states.d) {
                            states.d = false
                            val length = states.b.size
                            val changes = Array(length) { n_2.NO_OP }
                            var changed = false
                            for (i in 0 until length) {
                                // Each slot compares the current count with the recorded flag. For
                                // example, b = [2, 0] with c = [false, true] gives [ADD, REMOVE]
                                // and updates c to [true, false], while b = [1] with c = [true]
                                // gives only NO_OP and ops becomes null.
                                val observed = states.b[i] > 0L
                                val current = states.c
                                val op: n_2
                                if (observed != current[i]) {
                                    current[i] = observed
                                    op = if (observed) n_2.ADD else n_2.REMOVE
                                    changed = true
                                } else {
                                    op = n_2.NO_OP
                                }
                                changes[i] = op
                            }
                            // A null result means no slot changed, so nothing is sent to the
                            // connection.
                            ops = if (changed) changes else null
                        } else {
                            ops = null
                        }
                    } finally {
                        syncLock.unlock()
                    }
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                try {
                    if (ops != null && ops.isNotEmpty()) {
                        // states and lock are moved into second and first because the label 2
                        // branch needs both to clean up after the suspension.
                        val sync = b1_2(ops, tracker, connection, null)
                        second = states
                        first = lock
                        label = 2
                        // If this suspends, the cleanup happens in the label 2 branch, not in the
                        // lines below.
                        if (connection.c(r0_2.IMMEDIATE, sync, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    states.f = false
                    lock.unlock()
                    throw e
                }
                // Reached when nothing changed or connection.c completed without suspending, so
                // the cleanup happens inline.
                states.f = false
                lock.unlock()
                return Unit
            }
            1 -> {
                // Kind 1 runs the block in first with the scope from second and reports the
                // outcome to the completer in third: the value through b, cancellation by marking
                // d and cancelling the future, and any other error through c. The branch always
                // returns Unit, so failures reach the completer rather than the caller.
                val completer = third as androidx.concurrent.futures.k<Any?>
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The scope is only needed at label 0; on resume the block has already run and its
                // result arrives in result.
                var scope: CoroutineScope? = null
                if (label == 0) {
                    result.getOrThrow()
                    scope = second as CoroutineScope
                }
                try {
                    val value: Any?
                    if (label == 1) {
                        value = result.getOrThrow()
                    } else {
                        val block = first as Function2<Any?, Any?, Any?>
                        // label is set before the call so that a suspended block resumes in the
                        // label 1 path, which reads its value from result.
                        label = 1
                        value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    completer.b(value)
                } catch (e: CancellationException) {
                    // Marks the completer as cancelled and releases its references
                    completer.d = true
                    val future: androidx.concurrent.futures.n_2<*>? = completer.b
                    // The references are cleared only when cancel(true) succeeds on the held
                    // future.
                    if (future != null && future.X.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    completer.c(e)
                }
                return Unit
            }
            2 -> {
                // Kind 2 may first run a w0_2 block on the executor held in e0, only when spec.q
                // is set and the API level is below 31. It then logs the start with spec.c, calls
                // worker.d() and returns whatever cb.j0_2.a yields for that future and worker.
                val worker = second as ListenableWorker
                val wrapper = first as cb.h0_2
                val spec = wrapper.a
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = wrapper.b
                        val updater = third as kb.o_2
                        val executor = wrapper.d
                        // label 1 is set before the optional call, so both the suspended path and
                        // the direct path continue at the logging step.
                        label = 1
                        var outcome: Any? = Unit
                        if (spec.q && Build.VERSION.SDK_INT < 31) {
                            val mainExecutor = executor.e0 as Executor
                            val value = pm.a0_2.J(
                                pm.a0_2.o(mainExecutor),
                                androidx.lifecycle.w0_2(worker, spec, updater, context, null, 19),
                                this
                            )
                            if (value === COROUTINE_SUSPENDED) {
                                outcome = value
                            }
                        }
                        // outcome differs from Unit only when J suspended; otherwise the branch
                        // falls straight through to the start step.
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    // After cb.j0_2.a resumes, its value becomes the task's result unchanged.
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val tag = cb.j0_2.a
                bb.w_2.e().a(tag, "Starting work for " + spec.c)
                val future = worker.d()
                label = 2
                return cb.j0_2.a(future, worker, this)
            }
            3 -> {
                // Kind 3 awaits source.a and stores its value into ref.s. ref is kept in first
                // across the suspension because second is not read again after label 0.
                val ref: kotlin.jvm.internal.y_2
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ref = second as kotlin.jvm.internal.y_2
                        val source = third as da.v_2
                        first = ref
                        label = 1
                        value = source.a(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ref = first as kotlin.jvm.internal.y_2
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ref.s = value
                return Unit
            }
            4 -> {
                // Kind 4 runs the block in third with the scope from second and completes the
                // deferred from first with the outcome. A success calls U with the value, and a
                // failure calls U with pm.s_2(error, false). The exception is captured into a
                // Result, so it never escapes this branch.
                val deferred: pm.p_2
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = second as CoroutineScope
                        deferred = first as pm.q_2
                        val block = third as Function2<Any?, Any?, Any?>
                        outcome = try {
                            // second is reused to hold the deferred, so the label 1 branch reads
                            // it from second rather than first.
                            second = deferred
                            label = 1
                            val value = block.invoke(scope, this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success(value)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        deferred = second as pm.p_2
                        outcome = try {
                            Result.success(result.getOrThrow())
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = outcome.exceptionOrNull()
                val job: pm.k1_2 = deferred as pm.q_2
                if (error == null) {
                    job.U(outcome.getOrNull())
                } else {
                    job.U(pm.s_2(error, false))
                }
                return Unit
            }
            5 -> {
                // Kind 5 runs an optional start hook r0, then the handler in third with the node,
                // then an optional end hook s0. The end hook runs even when the start or handler
                // failed. Labels 1 and 2 resume after the start hook and the handler; labels 3 and
                // 4 resume after the end hook on success or failure.
                val node = second as e2.l
                var error: Throwable? = null
                var runHandler = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val onStart = node.r0
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            // The handler runs only when the start hook finished without an error.
                            // If the start hook fails, the handler is skipped but the end hook
                            // still runs.
                            runHandler = true
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                            runHandler = true
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    // The handler has already run here, so runHandler stays false and only an
                    // error from the handler is recorded.
                    2 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    4 -> {
                        // The error saved before the end hook is rethrown once the hook finishes.
                        // If the hook itself failed, getOrThrow throws the hook's error instead.
                        val pending = first as Throwable
                        result.getOrThrow()
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (runHandler) {
                    try {
                        val handler = third as f2.e_2
                        label = 2
                        if (handler.a(node, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                val onEnd = node.s0
                // For example, a handler that throws, with s0 present, stores the error, runs s0
                // and then throws the handler's error. With s0 absent, the error is thrown at
                // once.
                if (error != null) {
                    if (onEnd != null) {
                        first = error
                        label = 4
                        if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    throw error
                }
                if (onEnd == null) return Unit
                label = 3
                if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            6 -> {
                // Kind 6 archives the conversation when hasArchived is false and unarchives it
                // otherwise, then shows the matching snackbar formatted with displayName and
                // dismisses the dialog. user!! throws NullPointerException when second is null.
                val token = third as String
                val user = second as User?
                val dialog = first as ConversationOperationsDialog
                val activity = dialog.activity
                val conversation = dialog.conversation
                val archived: Boolean
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Archiving resumes at label 2 and unarchiving at label 1, so the resume
                        // branch knows which message to show without rereading the conversation.
                        if (!conversation.hasArchived) {
                            val viewModel = dialog.conversationInfoViewModel
                            label = 2
                            if (viewModel.archiveConversation(user!!, token, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            archived = true
                        } else {
                            val viewModel = dialog.conversationInfoViewModel
                            label = 1
                            if (viewModel.unarchiveConversation(user!!, token, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            archived = false
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        archived = false
                    }
                    2 -> {
                        result.getOrThrow()
                        archived = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // archived reflects the action just taken, not the previous state: unarchiving
                // leads to the unarchived_conversation text.
                if (!archived) {
                    val string = dialog.context.resources.getString(R.string.unarchived_conversation)
                    activity.showSnackbar(String.format(string, conversation.displayName))
                    dialog.dismiss()
                    return Unit
                }
                val string = dialog.context.resources.getString(R.string.archived_conversation)
                activity.showSnackbar(String.format(string, conversation.displayName))
                dialog.dismiss()
                return Unit
            }
            7 -> {
                // Kind 7 turns the NetworkRequest from first into constraint updates for the
                // producer in second. It launches a c_2 job, registers network callbacks that
                // report through onConstraintState, and then suspends in a.a_2.j, handing it an
                // unregister action wrapped in cu.d_2.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = second as rm.r_2
                        val request = (first as bb.e_2).a()
                        // Without a request, k0(null) is called on the producer and the branch
                        // ends without registering anything.
                        if (request == null) {
                            val channel = producer as rm.q_2
                            channel.k0(null)
                            return Unit
                        }
                        val job = pm.a0_2.y(
                            producer,
                            null,
                            null,
                            androidx.lifecycle.c_2(third as fb.d_2, producer, null, 11),
                            3
                        )
                        val onConstraintState = l1_2(21, job, producer)
                        val unregister: dm.a_2
                        // API 30 and above share one default-network callback across all requests.
                        // Older versions register a separate callback for each request.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val sharedCallback = fb.g_2.a
                            val connectivityManager = (third as fb.d_2).a
                            // The lock on fb.g_2.b covers the request map, the cached capabilities
                            // and the registration, so the first-entry check and the registration
                            // happen together.
                            synchronized(fb.g_2.b) {
                                val requests = fb.g_2.c
                                val empty = requests.isEmpty()
                                requests.put(onConstraintState, request)
                                // Only the first entry registers the shared callback. For example,
                                // when a second request arrives, the map already holds one entry,
                                // so nothing new is registered.
                                if (empty) {
                                    bb.w_2.e()
                                        .a(fb.l.a, "NetworkRequestConstraintController register shared callback")
                                    connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                                }
                                bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController send initial capabilities")
                                val capabilities: NetworkCapabilities?
                                if (fb.g_2.e) {
                                    capabilities = fb.g_2.d
                                } else {
                                    capabilities =
                                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                    fb.g_2.d = capabilities
                                    fb.g_2.e = true
                                }
                                // The initial state is fb.a_2.a when the request can be satisfied
                                // by the known capabilities, and fb.b_2(7) otherwise.
                                onConstraintState.invoke(
                                    if (request.canBeSatisfiedBy(capabilities)) fb.a_2.a else fb.b_2(7)
                                )
                            }
                            unregister = coil.decode.a_2(8, onConstraintState, connectivityManager)
                        } else {
                            val connectivityManager = (third as fb.d_2).a
                            val callback = ac.g_2(onConstraintState)
                            // registered starts false and is set only when registerNetworkCallback
                            // returns, and it is passed to the unregister action b3.b_2.
                            val registered = kotlin.jvm.internal.u_2()
                            try {
                                bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController register callback")
                                connectivityManager.registerNetworkCallback(request, callback)
                                registered.s = true
                            } catch (e: RuntimeException) {
                                // Only exceptions whose class name passes the check against
                                // TooManyRequestsException are absorbed; they are logged and
                                // reported as fb.b_2(7). Any other RuntimeException propagates.
                                if (!mm.s_2.H(e.javaClass.name, "TooManyRequestsException", false)) {
                                    throw e
                                }
                                bb.w_2.e()
                                    .b(fb.l.a, "NetworkRequestConstraintController couldn't register callback", e)
                                onConstraintState.invoke(fb.b_2(7))
                            }
                            unregister = b3.b_2(registered, connectivityManager, callback, 3)
                        }
                        val onClose = cu.d_2(4, unregister)
                        label = 1
                        // The unregister action reaches a.a_2.j through onClose. Once this call
                        // returns, the branch ends at label 1.
                        if (a.a_2.j(producer, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                // Kind 8 keeps the controllers from first whose b accepts spec, asks each for a
                // flow with spec.j, combines them with fb.j_2 through sm.m0_2.i and collects the
                // result with an fb.k built from third and spec.
                val spec = second as jb.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val tracker = first as dv.y_2
                        val controllers = tracker.s
                        val matching = ArrayList<Any?>()
                        val size = controllers.size
                        var i = 0
                        while (i < size) {
                            val controller = controllers[i]
                            i++
                            if ((controller as gb.d_2).b(spec)) {
                                matching.add(controller)
                            }
                        }
                        // ql.l.e0(matching, 10) gives the initial capacity of the flow list, which
                        // receives one entry per matching controller.
                        val flows = ArrayList<Any?>(ql.l.e0(matching, 10))
                        val matchingSize = matching.size
                        var j = 0
                        while (j < matchingSize) {
                            val controller = matching[j]
                            j++
                            flows.add((controller as gb.d_2).a(spec.j))
                        }
                        val flowArray = (ql.k.M0(flows) as List<sm.g_2<*>>).toTypedArray()
                        val combined = sm.m0_2.i(fb.j_2(0, flowArray))
                        val collector = fb.k(0, third as fb.f_2, spec)
                        label = 1
                        if (combined.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                // Kind 9 first passes the model to repository.updates.d (label 1) and then upserts
                // its mapped entity for the user's id through the dao (label 2). A null id throws
                // at the !! before the upsert.
                val model = second as ConversationModel
                val repository = first as ConversationsRepository
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val updates = repository.updates
                        label = 1
                        if (updates.d(model, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The single mapped entity is passed through k0.k.G so that upsertConversations
                // receives it in a collection.
                val entities = k0.k.G(ConversationMapper.toEntity(model))
                val dao: ConversationsDao = repository.dao
                val id: Long = (third as User).id!!
                label = 2
                if (dao.upsertConversations(id, entities, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            10 -> {
                // Kind 10 loops while pm.a0_2.v reports the scope as active. Each pass waits
                // through pm.a0_2.l and refreshes the account only when AppVisibility.isVisible is
                // true. The first refresh comes only after the first wait.
                val scope = second as CoroutineScope
                when (label) {
                    0 -> result.getOrThrow()
                    // When the wait suspended, the refresh that the loop body would have run after
                    // it happens here, before the loop checks the scope again.
                    1 -> {
                        result.getOrThrow()
                        if (AppVisibility.isVisible) {
                            (first as SyncManager).refresh(third as UserAccount, false)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Refreshes every ten minutes while the scope is active
                while (pm.a0_2.v(scope)) {
                    // The scope is saved in second on every pass so that it is still available
                    // after the wait resumes.
                    second = scope
                    label = 1
                    if (pm.a0_2.l(600000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if (AppVisibility.isVisible) {
                        (first as SyncManager).refresh(third as UserAccount, false)
                    }
                }
                return Unit
            }
            11 -> {
                // Kind 11 collects the flow that t2.q_2.H builds from a4.b_2(7, owner) with a da.k
                // collector over the scope in second and the state in third.
                val owner = first as j1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = second as k1_2
                        val flow = t2.q_2.H(a4.b_2(7, owner))
                        val collector = da.k(scope, owner, third as t2.u0_2<Any?>, 1)
                        label = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                // Kind 12 marks the overview state as loading, loads items through dv.e0_2.s for
                // the account, and on success stores them with isLoading false. A failure goes
                // only to showError; this branch does not change the state for it.
                val viewModel = first as OverviewViewModel
                val state = viewModel.state
                val outcome: Result<List<*>>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        while (true) {
                            val value = state.value
                            // The update retries until state.i returns true for the value just
                            // read, so a change made in between is reread before the copy is
                            // applied.
                            if (state.i(value, (value as OverviewState).copy(isLoading = true, errorMessage = null))) {
                                break
                            }
                        }
                        val account = third as UserAccount
                        outcome = try {
                            // second is cleared before suspending because nothing in this branch
                            // needs it after resuming.
                            second = null
                            label = 1
                            val items = dv.e0_2.s(account)
                            if (items === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success(items as List<*>)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            Result.success(result.getOrThrow() as List<*>)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The same retry loop applies the loaded list together with isLoading false and a
                // cleared errorMessage.
                if (outcome.isSuccess) {
                    val list = outcome.getOrNull()
                    while (true) {
                        val value = state.value
                        if (state.i(
                                value,
                                (value as OverviewState).copy(isLoading = false, items = list, errorMessage = null)
                            )
                        ) {
                            break
                        }
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    viewModel.showError(null, error)
                }
                return Unit
            }
            13 -> {
                // Kind 13 drains the channel in third through an rm.b_2 iterator. For each element
                // it calls c on the iterator, sets s1_2.b to false and calls f3.o_2.a when the h
                // check on f3.o_2.j.h returns true. The channel is always finished through c, with
                // null on normal exit.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    result.getOrThrow()
                }
                // On resume the channel comes from first, because third is read only at label 0
                // and first holds the saved copy.
                val channel: rm.t_2 = if (label == 0) third as rm.e_2 else first as rm.t_2
                try {
                    val iterator: rm.b_2
                    var hasNext: Any?
                    if (label == 0) {
                        iterator = rm.b_2(third as rm.e_2)
                        first = channel
                        second = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        iterator = second as rm.b_2
                        hasNext = result.getOrThrow()
                    }
                    while (hasNext as Boolean) {
                        iterator.c()
                        s1_2.b.set(false)
                        val pending: Boolean
                        // The check runs under the lock on f3.o_2.c, but f3.o_2.a is called only
                        // after that lock is released.
                        synchronized(f3.o_2.c) {
                            val modified = f3.o_2.j.h
                            pending = modified != null && modified.h()
                        }
                        if (pending) {
                            f3.o_2.a()
                        }
                        // The channel and the iterator are stored again before each hasNext call
                        // because either call may suspend.
                        first = channel
                        second = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // A failure that is not a CancellationException is wrapped in one, with the
                    // original as its cause, before it is passed to c. The original error is still
                    // rethrown.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.c(cause)
                    throw e
                }
                channel.c(null)
                return Unit
            }
            14 -> {
                // Kind 14 collects the flow directly with an i7.a_2 collector when the context is
                // EmptyCoroutineContext. Otherwise it runs an i7.b_2 block in that context through
                // pm.a0_2.J. Labels 1 and 2 mark the two paths, and both simply finish on resume.
                val state = third as k1_2
                val flow = second as sm.g_2<*>
                val context = first as CoroutineContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (context == EmptyCoroutineContext) {
                            val collector = i7.a_2(state, 0)
                            label = 1
                            if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val block = i7.b_2(flow, state, null, 0)
                            label = 2
                            if (pm.a0_2.J(context, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                // Kind 15 loads entries for the request through CatalogSource.load and, on
                // success, replaces the items while keeping the selection. A failure is captured
                // in outcome and then dropped, so the state stays unchanged.
                val viewModel = first as CatalogViewModel
                val state = viewModel.state
                val outcome: Result<List<*>>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = third as CatalogRequest
                        outcome = try {
                            second = null
                            label = 1
                            val entries = CatalogSource.load(request)
                            if (entries === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success(entries as List<*>)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            Result.success(result.getOrThrow() as List<*>)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome.isSuccess) {
                    val list = outcome.getOrNull()!!
                    val current = (state.value as CatalogState).selected
                    val selected: CatalogEntry?
                    if (current != null) {
                        // Keeps the selection pointing at the refreshed entry with the same id
                        var match: Any? = null
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if ((next as CatalogEntry).id == current.id) {
                                match = next
                                break
                            }
                        }
                        val entry = match as CatalogEntry?
                        selected = entry ?: current
                    } else {
                        selected = null
                    }
                    val updated = (state.value as CatalogState).copy(items = list, selected = selected)
                    // The new state is built from a fresh read of state.value so that other fields
                    // keep their latest values.
                    state.k(null, updated)
                }
                return Unit
            }
            16 -> {
                // Kind 16 collects the flow that t2.q_2.H builds from j2.h0_2(owner, 1) with an
                // fb.k collector over third and the scope in second.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = second as CoroutineScope
                        val owner = first as n2<*>
                        val flow = t2.q_2.H(j2.h0_2(owner, 1))
                        val collector = fb.k(3, third as i1.c_2, scope)
                        label = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                // Kind 17 shows the pending snackbarMessage through a8_2.b and clears it
                // afterwards. With no message it returns at once, and the state is left unchanged.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val message = ((third as t2.u0_2<Any?>).value as ChatsUiState).snackbarMessage ?: return Unit
                        val host = first as a8_2
                        label = 1
                        if (a8_2.b(host, message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The message is cleared only after a8_2.b returns. If that call throws, the
                // message stays in the state.
                val uiState = (second as ChatsViewModel).uiState
                uiState.k(null, (uiState.value as ChatsUiState).copy(snackbarMessage = null))
                return Unit
            }
            18 -> {
                // Kind 18 switches the chats screen to favorites. It sets loading and empties
                // favorites, loads every conversation with an empty query, keeps those marked
                // isFavorite, and stores the built items under ChatsTab.Favorites. A failure
                // stores an error message instead.
                val viewModel = first as ChatsViewModel
                val uiState = viewModel.uiState
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var account: UserAccount? = null
                if (label == 0) {
                    result.getOrThrow()
                    uiState.k(
                        null,
                        (uiState.value as ChatsUiState).copy(
                            isLoading = true,
                            errorMessage = null,
                            favorites = emptyList()
                        )
                    )
                    account = third as UserAccount
                }
                // Loading and filtering share one try, so a failed load or a failed cast both
                // become the failure outcome.
                val outcome: Result<List<Any?>> = try {
                    val conversations: Any?
                    if (label == 1) {
                        conversations = result.getOrThrow()
                    } else {
                        val repository = viewModel.repository
                        second = null
                        label = 1
                        conversations = repository.getConversations(account, "", this)
                        if (conversations === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // For example, conversations [A favorite, B not, C favorite] give the
                    // favorites list [A, C], which buildItems then turns into the displayed items.
                    val favorites = ArrayList<Any?>()
                    for (item in conversations as Iterable<*>) {
                        if ((item as ConversationItem).isFavorite) {
                            favorites.add(item)
                        }
                    }
                    Result.success(favorites)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (outcome.isSuccess) {
                    val list = outcome.getOrNull()
                    uiState.k(
                        null,
                        (uiState.value as ChatsUiState).copy(
                            isLoading = false,
                            items = viewModel.buildItems(list, uiState.value as ChatsUiState),
                            searchQuery = "",
                            selectedTab = ChatsTab.Favorites
                        )
                    )
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    val value = uiState.value as ChatsUiState
                    val message = error.message
                    // The error's own message is used when present, and a fixed fallback text
                    // otherwise. isServerError is true only when the error is a dv.i0_2.
                    uiState.k(
                        null,
                        value.copy(
                            isLoading = false,
                            errorMessage = message
                                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435",
                            isServerError = error is dv.i0_2
                        )
                    )
                }
                return Unit
            }
            19 -> {
                // Kind 19 passes the interaction to interactions.a and then disposes the optional
                // handle in third. If a throws, the handle is not disposed here.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactions = first as o1.i_2
                        val interaction = second as o1.j_2
                        label = 1
                        if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = third as pm.n0_2?
                handle?.dispose()
                return Unit
            }
            20 -> {
                // Kind 20 passes an o1.h_2 interaction to interactions.a and then disposes the
                // optional handle in third, also only after a returns normally.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactions = first as o1.i_2
                        val interaction = second as o1.h_2
                        label = 1
                        if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = third as pm.n0_2?
                handle?.dispose()
                return Unit
            }
            21 -> {
                // Kind 21 refreshes the rooms through fetchRooms(account, false) and discards the
                // list. Any Throwable, including a failed cast, ends the branch with Unit.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var repository: RoomRepository? = null
                var account: UserAccount? = null
                if (label == 0) {
                    result.getOrThrow()
                    repository = first as RoomRepository
                    account = third as UserAccount
                }
                try {
                    val rooms: Any?
                    if (label == 1) {
                        rooms = result.getOrThrow()
                    } else {
                        second = null
                        label = 1
                        // repository and account are local only; after a resume they are null, but
                        // the label 1 path never reads them.
                        rooms = repository!!.fetchRooms(account, false, this)
                        if (rooms === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    rooms as List<*>
                } catch (e: Throwable) {
                    // Failures of this refresh are ignored
                }
                return Unit
            }
            22 -> {
                // Kind 22 loads conversations for the current query from the state in third.
                // Unlike most kinds, it returns a value: the list passed through ql.k.H0 with a
                // comparator built from two k1.e1_2 instances.
                val conversations: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = first as ChatsRepository
                        val account = second as UserAccount
                        val query = (third as t2.u0_2<Any?>).value as String
                        label = 1
                        conversations = repository.getConversations(account, query, this)
                        if (conversations === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> conversations = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ql.k.H0(conversations as Iterable<*>, cd.a_2.d(k1.e1_2(18), k1.e1_2(19)))
            }
            23 -> {
                when (label) {
                    // Kind 23 builds a w0_2 block from the list, the message controller and the
                    // account, and runs it through pm.a0_2.k.
                    0 -> {
                        result.getOrThrow()
                        val block = androidx.lifecycle.w0_2(
                            first as ArrayList<*>,
                            second as MessageController,
                            third as UserAccount,
                            null,
                            22
                        )
                        label = 1
                        if (pm.a0_2.k(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                // Kind 24 calls s1.s_2.f with the index from k0.k.t only when the list is not
                // empty and the flag in third is true.
                val items = first as List<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!items.isEmpty() && (third as t2.u0_2<Any?>).value as Boolean) {
                            val listState = second as s1.s_2
                            val lastIndex = k0.k.t(items)
                            label = 1
                            if (s1.s_2.f(listState, lastIndex, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                // Kind 25 never suspends. It reloads only when the count in label is positive and
                // the current state has a conversation.
                result.getOrThrow()
                if (label > 0 && ((third as t2.u0_2<Any?>).value as ConversationUiState).conversation != null) {
                    (first as ConversationViewModel).reload(second as UserAccount)
                }
                return Unit
            }
            26 -> {
                // Kind 26 never suspends either. With a positive count it launches a
                // ConversationRefreshTask in the scope from f1_2.i and returns without waiting for
                // it.
                result.getOrThrow()
                if (label > 0) {
                    val viewModel = first as ConversationViewModel
                    val account = second as UserAccount
                    val token = third as String
                    pm.a0_2.y(
                        f1_2.i(viewModel),
                        xm.d_2.Y,
                        null,
                        ConversationRefreshTask(viewModel, token, account, null),
                        2
                    )
                }
                return Unit
            }
            27 -> {
                // Kind 27 calls the three-argument block in first with the m1.t_2 taken from
                // third's o0 and the event in second.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = second as m1.d0_2
                        val block = first as Function3<Any?, Any?, Any?, Any?>
                        val scope = (third as m1.u_2).o0 as m1.t_2
                        label = 1
                        if (block.invoke(scope, event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            28 -> {
                // Kind 28 unpacks the event and the payload from the Pair in second and passes
                // them, with the same m1.t_2, to the action's e.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pair = second as Pair<*, *>
                        val event = pair.first as m1.d0_2
                        val payload = pair.second
                        val action = first as dm.e_2
                        val scope = (third as m1.u_2).o0 as m1.t_2
                        label = 1
                        if (action.e(scope, event, payload, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // The default kind sets the d flag of the m1.i0_2 in first to true while the block
                // in third runs with the ScrollScope from second. The flag is reset to false on
                // success or on any failure, including a failure that arrives on resume.
                val busy = (first as m1.i0_2).d
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = second as ScrollScope
                        busy.value = true
                        try {
                            val block = third as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            busy.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            busy.value = false
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                busy.value = false
                return Unit
            }
        }
    }
}
