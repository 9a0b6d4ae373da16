/*
 * Runs one of several unrelated behaviours chosen by the integer kind, all sharing the fields
 * kind, target and active, whose meaning changes with the kind. Each constructor fixes the kind
 * and what target holds: a wake lock, a synchronized list of futures, a SparseBooleanArray, a
 * direction algorithm, or a screen or observer passed in. As an event observer it routes
 * onSubscribe, onNext, onError and onComplete by kind to a call screen, a wrapped observer or an
 * account verification screen. The other methods assume the matching kind and cast target without
 * checking, so calling one on the wrong kind fails with a ClassCastException.
 */
package app.support

import adapters.FunctionAdapter
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.PowerManager
import android.util.Log
import android.util.SparseBooleanArray
import androidx.appcompat.widget.ActionMenuView
import androidx.concurrent.futures.n_2
import androidx.lifecycle.q0
import app.call.CallStatus
import async.ListenableWork
import bidi.DirectionAlgorithm
import camera2.CameraSession
import camera2.CaptureListener
import camera2.ComboCaptureCallback
import cameracompat.CharacteristicsWrapper
import concurrency.SerialExecutor
import disposables.Subscription
import failures.CombinedException
import futures.CombinedFuture
import futures.FutureChains
import futures.ImmediateResult
import http.HttpFailure
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import media.FlagCollection
import menu.MenuCallback
import menu.MenuModel
import net.HttpResponse
import plugins.ErrorHooks
import queue.BoundedQueue
import reactive.EventObserver
import reactive.FatalErrors
import ru.pelrotra.talk.account.AccountVerificationActivity
import ru.pelrotra.talk.account.BrowserLoginActivity
import ru.pelrotra.talk.activities.CallActivity
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.models.json.generic.Status
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import toolbar.ToolbarActionHost
import util.Checks
import util.ExecutorProvider
import widgets.OverflowPresenter

class CallTask : EventObserver<Any?>, MenuCallback {

    /**
     * Selects the branch in every method that switches on it; a kind not named in a when falls to
     * that when's else branch.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Single slot whose type depends on kind; each method casts it to the type it needs.
     */
    @JvmField
    var target: Any? = null
    /**
     * One flag reused per kind: wake lock held, index set built, cancelled, HTTP failure already
     * sent, https chosen, panel close in progress, or request monitoring enabled.
     */
    @JvmField
    var active: Boolean = false

    /**
     * The target must match the casts for the kind: kind 1 needs a CallActivity, kind 7 an
     * EventObserver, and other kinds used as observers an AccountVerificationActivity.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Like the two-argument form but also sets active; in the verification branch of onNext,
     * active picks https over http.
     */
    constructor(target: Any?, active: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.active = active
    }

    /**
     * Only kind 6 gets a target here, a fresh SparseBooleanArray that addIndex fills and
     * buildIndexSet seals; other kinds leave target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = SparseBooleanArray()
            else -> {}
        }
    }

    /**
     * Builds a request monitor: target becomes a synchronized list of pending futures, which
     * RequestCleanupTask also edits, and impl decides whether monitorCallback wraps callbacks at
     * all.
     */
    constructor(impl: Boolean) {
        this.kind = 0
        target = Collections.synchronizedList(ArrayList<Any>())
        active = impl
    }

    /**
     * Kind 5 holds a wake lock that is created here but not acquired; handleCallUrl acquires it
     * and releaseWakeLock drops it.
     */
    constructor(callActivity: TalkCallActivity) {
        kind = 5
        val pm = callActivity.getSystemService(PowerManager::class.java)!!
        val wl: PowerManager.WakeLock = pm.newWakeLock(1, "nimbus:talk_call")
        // Without reference counting, one release undoes any number of acquires.
        wl.setReferenceCounted(false)
        target = wl
    }

    /**
     * Kind 11 keeps only a BoundedQueue built with 2 in target; active starts false and the
     * session and executor are not stored.
     */
    constructor(session: CameraSession, executor: SerialExecutor) {
        kind = 11
        active = false
        target = BoundedQueue(2)
    }

    /**
     * Kind 12 registers a CaptureListener on the session only when supportsLowLightBoost accepts
     * the camera; target is a bare Any instance.
     */
    constructor(session: CameraSession, characteristics: CharacteristicsWrapper, executor: SerialExecutor) {
        kind = 12
        AtomicInteger(-1)
        target = Any()
        val supported = supportsLowLightBoost(characteristics)
        q0(-1)
        val listener = CaptureListener()
        if (supported) {
            session.addCallback(listener)
        }
    }

    /**
     * Kind 3 stores a possibly null DirectionAlgorithm for isRtl; active is the answer isRtl falls
     * back to when no direction is decided.
     */
    constructor(algorithm: DirectionAlgorithm?, active: Boolean) : this(3, algorithm) {
        this.active = active
    }

    /**
     * Kind 1 handles the reply to leaving a call, kind 7 unwraps an HTTP response for a wrapped
     * observer, and every other kind finishes the server check on the verification screen.
     */
    override fun onNext(o1: Any?) {
        when (kind) {
            1 -> {
                o1 as GenericOverall
                val r = target as CallActivity
                // A pending room switch wins: the chat screen starts with the room token and call
                // flags, then this screen finishes. With an empty token, active true finishes the
                // screen; otherwise a reconnecting call or one whose publisher failed is
                // restarted, and any other state is left alone.
                if (r.switchToRoomToken.length > 0) {
                    val provide = Intent(r.getActivityContext(), ChatActivity::class.java)
                    provide.addFlags(67108864)
                    val bundle = Bundle()
                    bundle.putBoolean("KEY_SWITCH_TO_ROOM", true)
                    bundle.putBoolean("KEY_START_CALL_AFTER_ROOM_SWITCH", true)
                    bundle.putString("KEY_ROOM_TOKEN", r.switchToRoomToken)
                    bundle.putBoolean("KEY_CALL_VOICE_ONLY", r.isVoiceOnly)
                    provide.putExtras(bundle)
                    r.startActivity(provide)
                    r.finish()
                } else if (active) {
                    r.finish()
                } else if (r.callState == CallStatus.RECONNECTING || r.callState == CallStatus.PUBLISHER_FAILED) {
                    r.restartCall()
                }
            }
            7 -> {
                val response = o1 as HttpResponse<*>
                val coroutineHost = target as EventObserver<Any?>
                // A successful response passes only its body on; a failed one sets active first,
                // so later onComplete and onError calls are not forwarded after that error.
                if (response.raw.isSuccessful()) {
                    coroutineHost.onNext(response.body)
                } else {
                    active = true
                    val sp = HttpFailure(response)
                    try {
                        coroutineHost.onError(sp)
                    } catch (th: Throwable) {
                        FatalErrors.throwIfFatal(th)
                        ErrorHooks.onError(CombinedException(sp, th))
                    }
                }
            }
            else -> {
                o1 as Status
                val verifyActivity = target as AccountVerificationActivity
                // The scheme is chosen by active and prefixed to the stored base URL before login
                // goes on, so the screen keeps the full URL from here on.
                val lower = active
                var baseUrl = verifyActivity.baseUrl
                if (lower) {
                    baseUrl = "https://" + baseUrl
                } else {
                    baseUrl = "http://" + baseUrl
                }
                verifyActivity.baseUrl = baseUrl
                // Web login hands the URL, user name and an empty password to the browser login
                // screen; otherwise login continues on this screen.
                if (verifyActivity.useWebLogin) {
                    val bundle = Bundle()
                    bundle.putString("KEY_BASE_URL", verifyActivity.baseUrl)
                    bundle.putString("KEY_USERNAME", verifyActivity.username)
                    bundle.putString("KEY_PASSWORD", "")
                    val provide = Intent(verifyActivity.getActivityContext(), BrowserLoginActivity::class.java)
                    provide.putExtras(bundle)
                    verifyActivity.startActivity(provide)
                } else {
                    verifyActivity.continueLogin()
                }
            }
        }
    }

    /**
     * Allowed only before buildIndexSet, since checkState rejects the call once active is set;
     * repeated indices just stay true.
     */
    fun addIndex(i: Int) {
        Checks.checkState(!active)
        val sb = target as SparseBooleanArray
        sb.append(i, true)
    }

    /**
     * Kind 1 ignores the subscription, kind 7 passes it to the wrapped observer, and other kinds
     * add it to the verification screen's disposables.
     */
    override fun onSubscribe(d: Subscription) {
        when (kind) {
            1 -> {}
            7 -> {
                val coroutineHost = target as EventObserver<Any?>
                coroutineHost.onSubscribe(d)
            }
            else -> {
                val verifyActivity = target as AccountVerificationActivity
                verifyActivity.disposables.add(d)
            }
        }
    }

    /**
     * Completion is forwarded only for kind 7 and only when no HTTP failure was sent; other kinds
     * ignore it.
     */
    override fun onComplete() {
        when (kind) {
            1 -> {}
            7 -> {
                val coroutineHost = target as EventObserver<Any?>
                if (!active) coroutineHost.onComplete()
            }
        }
    }

    /**
     * Seals the builder: after this, addIndex and a second buildIndexSet both fail checkState.
     */
    fun buildIndexSet(): FlagCollection {
        Checks.checkState(!active)
        active = true
        return FlagCollection(target as SparseBooleanArray)
    }

    /**
     * The first call flips active under the lock and cancels the CancellationSignal in target; any
     * later call returns at once.
     */
    fun cancel() {
        // The signal is cancelled outside the lock; waiters are notified either way.
        val cs = synchronized(this) {
            if (active) return
            active = true
            // target may be null, in which case only waiters are woken.
            target as CancellationSignal?
        }
        if (cs != null) {
            try {
                cs.cancel()
            } catch (th: Throwable) {
                // A throwing cancel still wakes waiters before the exception propagates, so
                // threads waiting on this monitor are not left blocked.
                synchronized(this) {
                    (this as java.lang.Object).notifyAll()
                }
                throw th
            }
        }
        synchronized(this) {
            (this as java.lang.Object).notifyAll()
        }
    }

    /**
     * With monitoring on, a new RequestCompleteListener's future joins the pending list and is
     * removed by RequestCleanupTask once done, and the listener and caller's callback are combined
     * so both get capture events. With monitoring off the callback comes back unchanged.
     */
    fun monitorCallback(callback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        if (active) {
            val listener = RequestCompleteListener(0)
            val future = listener.future as n_2<*>
            val list = target as MutableList<Any?>
            list.add(future)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            val runnable = RequestCleanupTask(this, listener, future, 0)
            // The direct executor runs cleanup on whichever thread completes the future, with no
            // hop to another thread.
            future.addListener(runnable, ExecutorProvider.direct())
            val aList = Arrays.asList<CameraCaptureSession.CaptureCallback?>(listener, callback)
            return ComboCaptureCallback(aList)
        }
        return callback
    }

    /**
     * Cancels from a copy of the list, because each cancellation can run RequestCleanupTask, which
     * removes from the original list while this loop runs.
     */
    fun cancelAll() {
        val pending = LinkedList(target as MutableList<*>)
        while (!pending.isEmpty()) {
            val future = (pending.poll()) as ListenableWork
            Objects.requireNonNull(future)
            future.cancel(true)
        }
    }

    /**
     * Throws for a null sequence, a negative count or a count past the sequence length, then scans
     * at most the first i characters until one decides the direction. Example: directionalities 3
     * then 1 leave the first character undecided and set state 0 on the second, so the result is
     * true.
     */
    fun isRtl(i: Int, sequence: CharSequence?): Boolean {
        // state: 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        var state: Int
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        // With no algorithm the answer is just active.
        val newPanel = target as DirectionAlgorithm?
        if (newPanel == null) {
            return isCancelled()
        }
        state = 2
        var index = 0
        while (index < i && state == 2) {
            val currentMenu = sequence[index]
            val directionality = Character.getDirectionality(currentMenu)
            if (directionality.toInt() != 0) {
                if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                    state = 0
                } else {
                    state = when (directionality.toInt()) {
                        14, 15 -> 1
                        16, 17 -> 0
                        else -> 2
                    }
                }
            } else {
                state = 1
            }
            index++
        }
        // Still undecided after i characters, including when i is 0, falls back to active.
        if (state != 0) {
            if (state == 1) {
                return false
            }
            return isCancelled()
        }
        return true
    }

    /**
     * Keeps the wake lock only while the URL looks like a call: one containing /call/, or the app
     * path checked here together with callUser= or callToken=. Null, blank and all other URLs
     * release it.
     */
    fun handleCallUrl(s: String?) {
        val shouldRelease: Boolean
        if (s != null && !s.isBlank() && (s.contains("/call/", false) || s.contains("/apps/spreed", false) && (s.contains("callUser=", false) || s.contains("callToken=", false)))) {
            shouldRelease = false
        } else {
            shouldRelease = true
        }
        if (shouldRelease) {
            releaseWakeLock()
        } else {
            // Already held: no second acquire, so the timeout is not restarted.
            if (active) return
            val acquireResult = runCatching {
                val targetAs = target as PowerManager.WakeLock
                // four hours
                targetAs.acquire(14400000L)
                // Set only after acquire returns, so a failed acquire leaves active false and the
                // next call URL tries again.
                active = true
                Log.d("NimbusCallWakeLock", "Wake lock acquired for Talk call")
            }
            val exceptionOrNull = acquireResult.exceptionOrNull()
            if (exceptionOrNull != null) {
                Log.w("NimbusCallWakeLock", "Wake lock acquire failed", exceptionOrNull)
            }
        }
    }

    /**
     * Forwards to the window callback with feature id 108 and reports the open as handled.
     */
    override fun onMenuOpened(menu: MenuModel): Boolean {
        val handlerX = target as ToolbarActionHost
        handlerX.windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun onPanelClosed(menu: MenuModel, arg: Boolean) {
        val handler = target as ToolbarActionHost
        // While this close runs, a nested onPanelClosed returns early; active is reset at the end.
        if (active) return
        active = true
        val menuView: ActionMenuView? = handler.wrapper.toolbar.menuView
        var menuPresenter: OverflowPresenter? = null
        if (menuView != null) {
            menuPresenter = menuView.w0
        }
        if (menuPresenter != null) {
            // The overflow is hidden and its popup dismissed if still showing before the window
            // callback hears of the close.
            menuPresenter.hideOverflow()
            val popup = menuPresenter.popup
            if (popup != null && popup.isShowing()) {
                popup.window.dismiss()
            }
        }
        val handlerCallback = handler.windowCallback
        handlerCallback.onPanelClosed(108, menu)
        active = false
    }

    /**
     * Does nothing unless handleCallUrl set active; a release failure is only logged, and active
     * is cleared even then so a later call URL can acquire again.
     */
    fun releaseWakeLock() {
        val wl = target as PowerManager.WakeLock
        if (!active) return

        val releaseResult = runCatching {
            if (wl.isHeld) {
                wl.release()
            }
        }
        val lE = releaseResult.exceptionOrNull()
        if (lE != null) {
            Log.w("NimbusCallWakeLock", "Wake lock release failed", lE)
        }
        active = false
    }

    fun isCancelled(): Boolean {
        return active
    }
    /**
     * Kind 1 logs and finishes the call screen. Kind 7 forwards the first error; if an HTTP
     * failure was already sent, the error goes to the global hook inside an AssertionError. Other
     * kinds call checkServer(false) when active is set, else show an error.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            1 -> {
                Log.w("CallActivity", "Something went wrong when leaving the call", e)
                val r = target as CallActivity
                r.finish()
            }
            7 -> {
                val coroutineHost = target as EventObserver<Any?>
                if (!active) {
                    coroutineHost.onError(e)
                } else {
                    val ae = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
                    ae.initCause(e)
                    ErrorHooks.onError(ae)
                }
            }
            else -> {
                val verifyActivity = target as AccountVerificationActivity
                val b5 = active
                if (b5) {
                    verifyActivity.checkServer(false)
                } else {
                    verifyActivity.showError()
                }
            }
        }
    }

    /**
     * Merges every pending future into one whose result is discarded; an empty list gives the
     * shared EMPTY result at once, and the list is copied so later adds and removals do not change
     * what is combined.
     */
    fun combineFutures(): ListenableWork {
        val list = target as List<Any?>
        if (list.isEmpty()) return ImmediateResult.EMPTY
        val snapshot = ArrayList(list)
        val copy = ArrayList(snapshot)
        val combined = CombinedFuture(copy, false, ExecutorProvider.direct())
        val discarder = ResultDiscarder(0)
        val executor = ExecutorProvider.direct()
        val transformed = FutureChains.transform(combined, FunctionAdapter(8, discarder), executor)
        return FutureChains.shielded(transformed)
    }

    companion object {
        @JvmStatic
        fun supportsLowLightBoost(characteristics: CharacteristicsWrapper): Boolean {
            if (Build.VERSION.SDK_INT <= 34) {
                return false
            }
            val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) as IntArray?
            if (modes != null) {
                for (mode in modes) {
                    if (mode == 6) {
                        return true
                    }
                }
            }
            return false
        }
    }
}

/** Run when a monitored request's [future] is done: the [monitor] stops tracking it. */
class RequestCleanupTask(
    @JvmField val monitor: CallTask,
    @JvmField val listener: RequestCompleteListener,
    @JvmField val future: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Drops the finished future from the monitor's synchronized list, so cancelAll and
     * combineFutures see only requests still pending.
     */
    override fun run() {
        Log.d("RequestMonitor", "RequestListener $listener done $monitor")
        (monitor.target as MutableList<*>).remove(future)
    }
}
