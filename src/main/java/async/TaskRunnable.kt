/*
 * Packs many unrelated jobs into one Runnable: flag selects a branch of run(), and target and
 * element are cast to whatever types that branch needs. A mismatched pair therefore fails with
 * ClassCastException when the job runs, not when it is built. The CalendarSelection constructor
 * sets up flag 11, where onPost queues an entry in the DialogOptions and asks the selection's
 * executor to run this object, which then polls the entry and dispatches it. The default branch
 * keeps one worker draining a TaskQueue, replacing element with each polled task. toString adds a
 * debug label only for flag 0.
 */
package async

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationBatch
import app.animation.ApiClient
import app.animation.FadeListener
import app.animation.MailAttachment
import app.animation.ReplyHandler
import app.background.LockScope
import app.cloud.api.SubscriptionTask
import app.core2.Constraints
import app.filesystem.AuthHeaders
import app.helpers.MiscUtils
import app.multi.ControlsHost
import app.multi.MultiTypeHolder
import app.schedule.SchedulePickerPanel
import app.sync.ConstraintsTrackers
import app.ui.binding.DebugLabel
import app.ui.binding.TaggedTask
import app.util4.ServiceOptions
import ap.BitmapPool
import ap.PooledDrawable
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.a_2
import d6.ImageAnalysisRequest
import ib.ForegroundIntents
import j8.DialogOptions
import lf.ListenableTask
import lf.RpcCall
import lf.RpcChannel
import lf.RpcFailure
import lf.RpcListener
import lf.SuccessListener
import lf.Task
import lf.TaskContinuation
import lf.TaskExecutors
import m0.FutureUtils
import m0.ResolvableFuture
import oo.CalendarSelection
import oo.CallParams
import oo.ComposableSlot
import oo.PostTarget
import parcel.AnyHolder
import pm.CoroutineExceptions
import pm.CoroutineLauncher
import qe.AuthClient
import re.ClientKey
import re.ClientRegistry
import s5.ActivityCallbacks
import tl.ErrorReporter
import um.Dispatcher
import um.TaskQueue
import ru.torvanex.pelrotra.mobile.R
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

class TaskRunnable : Runnable, CallParams {
    /**
     * Fixed at construction. Each value from 0 to 13 has its own branch, and any other value
     * drains a TaskQueue.
     */
    val flag: Int
    /**
     * Mutable only because the default branch stores each newly polled task here before running
     * it.
     */
    var element: Any?
    val target: Any?

    constructor(target: Any?, ratio: Boolean, element: Any?, flag: Int) {
        this.flag = flag
        this.element = element
        this.target = target
    }

    constructor(flag: Int, element: Any?, target: Any?) {
        this.flag = flag
        this.element = element
        this.target = target
    }

    /**
     * The DialogOptions holds the posts that onPost queues until a flag-11 run dispatches them.
     */
    constructor(target: CalendarSelection) : this(11, DialogOptions(22, false), target)

    override fun onPost(destination: PostTarget, event: Any?) {
        // The entry is queued before the executor is called, so the run this call schedules has an
        // entry to poll.
        val pending = ComposableSlot.create(destination, event)
        (this.element as DialogOptions).push(pending)
        (target as CalendarSelection).executor.execute(this)
    }

    override fun run() {
        when (flag) {
            0 -> {
                // Waits for a future that yields a View and puts it in place of a placeholder view
                // in its parent.
                val d = target as MultiTypeHolder
                val future = element as Future<*>
                val result: Any?
                try {
                    // Blocks until the future completes. An ExecutionException passes its cause to
                    // d.onFailure, any other throwable is passed as is, and no view is swapped.
                    result = AuthHeaders.awaitFuture(future)
                } catch (executionexception: ExecutionException) {
                    d.onFailure(executionexception.cause)
                    return
                } catch (throwable: Throwable) {
                    d.onFailure(throwable)
                    return
                }
                val button = result as View
                val owner = d.valueB as ViewGroup
                val v = d.valueA as View
                val lp = v.layoutParams
                // The new button reuses the placeholder's layout params, so a placeholder without
                // them cannot be replaced.
                if (lp == null) {
                    throw IllegalStateException("The media route button placeholder missing layout params.")
                }

                button.id = R.id.exo_media_route_button_placeholder
                button.layoutParams = lp
                // The index is read before the removal so the button takes the placeholder's slot:
                // a placeholder at index 2 is removed and the button is inserted at 2.
                val index = owner.indexOfChild(v)
                owner.removeView(v)
                owner.addView(button, index)
                button.visibility = View.VISIBLE
                (d.valueC as ControlsHost).host.attach(button, true)
            }

            1 -> {
                val update = target as MailAttachment
                val cursor = update.cursor
                // The list is applied only when the cursor's generation still equals the one this
                // update expected, so a result from an older load is dropped.
                if (cursor.generation == update.expected) {
                    val list = update.items
                    val callback = this.element as ApiClient
                    cursor.rows = list
                    // The cursor keeps the list itself plus a read-only view of the same list.
                    cursor.rowsView = Collections.unmodifiableList(list)
                    callback.publish(cursor.owner)
                    cursor.refresh()
                }
            }

            2 -> {
                // Fades every holder in one batch list to full alpha, then empties the list and
                // removes it from batch.batches.
                val batch = target as AnimationBatch
                val list = this.element as ArrayList<*>
                val size = list.size
                var i = 0
                while (i < size) {
                    val holder = list[i] as ReplyHandler
                    i++
                    val view: View = holder.view
                    val animator = view.animate()
                    // Each holder is recorded in batch.pending before its animation starts.
                    batch.pending.add(holder)
                    animator.alpha(1.0f).setDuration(batch.duration).setListener(FadeListener(batch, holder, view, animator)).start()
                }
                list.clear()
                batch.batches.remove(list)
            }

            3 -> {
                val pool = target as BitmapPool
                val drawable = this.element as Drawable?
                if (drawable is PooledDrawable) {
                    // Only a drawable that is no longer in use gives up its bitmap
                    val bitmap: Bitmap? = synchronized(drawable) {
                        // The count check and the recycled flag are handled under the drawable's
                        // lock, so code holding that lock never sees a zero count without the flag
                        // set.
                        if (drawable.useCount == 0) {
                            drawable.recycled = true
                            drawable.bitmap
                        } else {
                            null
                        }
                    }
                    // Only a bitmap that is not recycled, is mutable and has a config goes back to
                    // the pool. Any other non-null bitmap is logged and dropped, and a null
                    // result, meaning the drawable is still in use, does nothing.
                    if (bitmap != null && !bitmap.isRecycled && bitmap.isMutable &&
                            bitmap.config != null) {
                        // pool.bitmaps is guarded by its own monitor, so adds from concurrent runs
                        // do not interleave.
                        synchronized(pool.bitmaps) {
                            pool.bitmaps.addLast(bitmap)
                        }
                    } else if (bitmap != null) {
                        Log.d("OsmDroid", "Rejected bitmap from being added to BitmapPool.")
                    }
                }
            }

            4 -> {
                (this.element as ImageAnalysisRequest).accept(target)
            }

            5 -> {
                val task = target as SubscriptionTask
                try {
                    // Dispose runs in finally, so the subscription is released even if onError
                    // throws.
                    task.subscriber.onError(this.element as Throwable)
                } finally {
                    task.disposable.dispose()
                }
            }

            6 -> {
                val intents = target as ForegroundIntents
                val key = this.element as String
                val tracker = intents.service.tracker
                // The spec is looked up under the tracker's lock. The branch ends if no spec
                // exists or its constraints equal Constraints.kind.
                val spec = synchronized(tracker.lock) {
                    tracker.find(key)?.info
                }
                if (spec == null || Constraints.kind == spec.constraints) {
                    return
                }

                synchronized(intents.lock) {
                    // pending and resolved are updated together under intents.lock and keyed by
                    // the same snapshot of the spec, so the spec and its tracking job share one
                    // key.
                    intents.pending[MiscUtils.toSnapshot(spec)] = spec
                    val job = ConstraintsTrackers.trackConstraints(intents.host, spec, intents.payload.target as CoroutineLauncher, intents)
                    intents.resolved[MiscUtils.toSnapshot(spec)] = job
                }
            }

            7 -> {
                // The scope is unlocked in finally, so a throwing runnable still releases it while
                // its exception propagates.
                try {
                    (this.target as Runnable).run()
                } finally {
                    val scope = this.element as LockScope
                    synchronized(scope.lock) {
                        scope.unlock()
                    }
                }
            }

            8 -> {
                val channel = target as RpcChannel

                // The listener is called while holding the channel's delegate monitor, the same
                // object that flag 9 uses as the continuation.
                synchronized(channel.delegate) {
                    val listener = channel.listener as RpcListener
                    listener.onComplete(this.element as Task<*>)
                }
            }

            9 -> {
                val channel = this.target as RpcChannel

                val next: Task<*>?
                try {
                    val continuation = channel.delegate as TaskContinuation
                    // Passes the finished task's result to the continuation, then either fails the
                    // channel or chains the returned task into it.
                    next = continuation.then((this.element as Task<*>).result)
                } catch (e: RpcFailure) {
                    val cause = e.cause

                    // An RpcFailure with an Exception cause fails the channel with that cause.
                    // Otherwise the RpcFailure itself is used.
                    if (cause is Exception) {
                        channel.fail(cause)
                    } else {
                        channel.fail(e)
                    }
                    return
                } catch (e: CancellationException) {
                    channel.cancelled()
                    return
                } catch (e: Exception) {
                    channel.fail(e)
                    return
                }

                // A null next task is reported as a failure and is not chained.
                if (next == null) {
                    channel.fail(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutors.executor
                    // The channel is added as a complete listener, then wrapped twice, as a
                    // SuccessListener and as an RpcCall. flushIfComplete is called after each
                    // queue add.
                    next.addOnCompleteListener(executor, channel)

                    val listenable = next as ListenableTask
                    val queue = listenable.listenerQueue
                    queue.add(RpcChannel(executor as Executor, channel as SuccessListener))
                    listenable.flushIfComplete()
                    queue.add(RpcChannel(executor as Executor, channel as RpcCall))
                    listenable.flushIfComplete()
                }
            }

            10 -> {
                // Copies the outcome of the finished future into target. A value is set, a
                // cancellation calls cancel(false), and an execution failure passes its cause.
                // target.task is cleared in every case.
                try {
                    val future = target as ResolvableFuture
                    val value = FutureUtils.getDone(this.element as CancellableFuture)
                    val completer = future.completer
                    // If completer is null, the value is not delivered anywhere.
                    completer?.set(value)
                } catch (cancellationexception: CancellationException) {
                    (target as ResolvableFuture).cancel(false)
                } catch (executionexception: ExecutionException) {
                    val future = target as ResolvableFuture
                    val cause = executionexception.cause
                    val completer = future.completer
                    completer?.setException(cause!!)
                } finally {
                    (target as ResolvableFuture).task = null
                }
            }

            11 -> {
                // Takes one queued post per run. If the queue is empty, the run has no matching
                // onPost and IllegalStateException is thrown.
                val pending = (this.element as DialogOptions).pollPending()
                if (pending != null) {
                    (target as CalendarSelection).dispatch(pending)
                    return
                }
                throw IllegalStateException("No pending post available")
            }

            12 -> {
                val result = this.element as AnyHolder
                val panel = this.target as SchedulePickerPanel
                val registry = panel.source as ClientRegistry
                val client = panel.dependency as AuthClient
                // Nothing happens unless a connection is registered under panel.listener.
                val connection = registry.clients.get(panel.listener as ClientKey)
                if (connection == null) {
                    return
                }

                // Code 0 sets disabled to true just before the checks, so the else-if branch runs
                // whenever the client is already connected, passing panel.manager and panel.state
                // when a manager exists.
                if (result.code == 0) {
                    panel.disabled = true

                    if (!client.isConnected) {
                        try {
                            val gmsClient = client as a_2
                            // Calls h with null and either x or an empty set, depending on b(). If
                            // that throws SecurityException, it is logged, a message is passed to
                            // e, and the connection receives a result with code 10.
                            val scopes = if (gmsClient.b()) gmsClient.x else Collections.emptySet()
                            (client as a_2).h(null, scopes)
                        } catch (securityexception: SecurityException) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ",
                                    securityexception)
                            (client as a_2).e("Failed to get service from broker.")
                            connection.deliver(AnyHolder(10, null, null), null)
                        }
                    } else if (panel.disabled) {
                        val manager = panel.manager as ServiceOptions?
                        if (manager != null) {
                            @Suppress("UNCHECKED_CAST")
                            val scopes = panel.state as Set<Scope>
                            (client as a_2).h(manager, scopes)
                        }
                    }
                } else {
                    // Any non-zero code is forwarded to the connection unchanged.
                    connection.deliver(result, null)
                }
            }

            13 -> {
                val application = this.element as Application
                val listener = this.target as ActivityCallbacks
                // The callbacks object is removed from the application that element holds.
                application.unregisterActivityLifecycleCallbacks(listener)
            }

            else -> {
                // Runs element, polls the next runnable into element and repeats until poll
                // returns null. A task's throwable goes to CoroutineExceptions.handle, so one
                // failing task does not stop the drain.
                try {
                    var count = 0
                    while (true) {
                        try {
                            (this.element as Runnable).run()
                        } catch (e: Throwable) {
                            CoroutineExceptions.handle(e, ErrorReporter.EMPTY)
                        }

                        val runnable = (this.target as TaskQueue).poll()
                        if (runnable == null) {
                            return
                        }
                        this.element = runnable

                        // After 16 tasks in a row, hand the worker back to the dispatcher if it wants it
                        if (++count >= 16) {
                            val queue = target as TaskQueue
                            // count is never reset, so after the 16th task this check repeats
                            // after every task. Because element already holds the next polled
                            // task, a rescheduled run starts with it.
                            if (Dispatcher.isScheduled(queue.queue, queue)) {
                                val scheduled = target as TaskQueue
                                Dispatcher.schedule(scheduled.queue, scheduled, this)
                                return
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A throwable that escapes the loop, for example from poll or the handler,
                    // lowers the queue's running count under its lock and is then rethrown.
                    val queue = target as TaskQueue

                    synchronized(queue.lock) {
                        TaskQueue.runningCount.decrementAndGet(queue)
                    }
                    throw e
                }
            }
        }
    }

    /**
     * Flag 0 returns a DebugLabel with the class's simple name and the holder attached as one
     * tagged entry. Every other flag uses the inherited toString.
     */
    override fun toString(): String {
        var flag = this.flag
        when (flag) {
            0 -> {
                val label = DebugLabel(TaskRunnable::class.java.getSimpleName())
                val d = target as MultiTypeHolder
                val entry = TaggedTask(7, false)
                (label.tail as TaggedTask).next = entry
                label.tail = entry
                entry.value = d
                return label.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }
}
