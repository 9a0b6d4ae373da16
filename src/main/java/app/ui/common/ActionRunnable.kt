/*
 * Bundles many small deferred UI, network-state and playback jobs into one Runnable. The
 * constructor stores a kind code and a target, and run() casts the target to the type that kind
 * expects and does that one job. Every branch casts without checking, so a caller that pairs a
 * kind with the wrong target type gets a ClassCastException only when run() executes. Any kind
 * other than 0 to 28 falls to the carousel branch.
 */
package app.ui.common

import android.app.Activity
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mail.WebViewLoader
import async.TaskRunnable
import attachment.AttachmentPreview
import camera.Tab
import channels.ChannelEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import ru.pelrotra.talk.settings.SettingsActivity
import ru.torvanex.pelrotra.mobile.CallIncomingActivity
import subscriptions.SubscriptionEvent
import app.ui.common.DelayedTask
import app.ui.common.ArrayTasks
import java.util.Locale

/**
 * kind picks the branch in run(). target is shared by all branches and reinterpreted by each one,
 * so it has no single useful type.
 */
class ActionRunnable(val kind: Int, val target: Any) : Runnable {

    /**
     * Builds kind 27. pos is accepted but never stored, and run() later reads only the task's w0.
     */
    constructor(task: v7.e0_2, pos: Int) : this(27, task)
    /**
     * Builds kind 28 around player. The task argument is dropped, so run() reaches only the
     * player.
     */
    constructor(task: v7.e0_2, player: v7.y0_2) : this(28, player)

    override fun run() {
        when (kind) {
            // Saves both emoji lists held by the keyboard view: recent first, then variants.
            0 -> {
                val trigger = target as EmojiKeyboardView
                trigger.recentEmoji.persist()
                trigger.variantEmoji.persist()
            }
            // The sheet is touched only when t() returns true. g() is called before g0 is read
            // whenever g0 is still null, and T(true, false) runs whether or not j1 has that sheet
            // type.
            1 -> {
                val dialog = target as kj.d_2
                if (dialog.t()) {
                    val sheet = dialog.j1
                    if (sheet is sf.e_2) {
                        if (sheet.g0 == null) {
                            sheet.g()
                        }
                        val shouldConsume = sheet.g0.I
                    }
                    dialog.T(true, false)
                }
            }
            // The queue is copied and cleared before any task runs. A task that adds to pending
            // during the loop does not disturb the iteration, and what it adds is not run in this
            // pass.
            2 -> {
                val host = target as WebViewLoader
                host.loaded = true
                val pendingCopy = host.pending.toList()
                host.pending.clear()
                for (task in pendingCopy) task.a()
            }
            3 -> {
                val impl = target as i4.u1_2
                impl.c = false
                val bot = impl.e as SideSheetBehavior<*>
                // When i is null the elvis makes this test false, so only the h == 2 check is
                // left. If neither test holds, nothing moves.
                if (bot.i?.f() ?: false) impl.b(impl.b)
                else if (bot.h == 2) bot.z(impl.b)
            }
            // Scrolls so rowNine lines up with the top of the scroll view, using the difference of
            // their on-screen y positions. Example: scroll view at y=200 and row at y=950 give
            // dy=750. A row above the top gives a negative dy and scrolls up.
            4 -> {
                val s = target as SettingsActivity
                val scrollY = IntArray(2)
                val spamY = IntArray(2)
                s.binding.scrollView.getLocationOnScreen(scrollY)
                s.binding.rowNine.getLocationOnScreen(spamY)
                val dy = spamY[1] - scrollY[1]
                s.binding.scrollView.scrollBy(0, dy)
            }
            5 -> ArrayTasks.execute(target as ArrayTasks)
            6 -> {
                val a = target as CallIncomingActivity
                // The isFinishing check keeps repeated posts from calling finish() on an activity
                // that is already closing.
                if (!a.isFinishing) a.finish()
            }
            7 -> {
                val trigger = target as p7.b_2
                if (trigger.c.s) trigger.a.s.m0(3, false)
            }
            8 -> (target as SubscriptionEvent).release()
            9 -> (target as ChannelEvent).release()
            10 -> {
                val impl = target as r7.o_2
                // If get() yields null, the whole update is skipped.
                val other = impl.a.get() as f8.f_2?
                if (other != null) {
                    val newType = impl.c.b()
                    val dcSignalState = other.a
                    // The type check and the reset below run under the state's lock, so other
                    // threads locking the same object see them as one step.
                    synchronized(dcSignalState) {
                        val currentType = dcSignalState.n
                        // && binds tighter than ||. It returns when a nonzero type is set and e is
                        // false, or when the type is unchanged and o already exists. Example: n=3
                        // with e=false returns at once, while n=0 never returns through the first
                        // half.
                        if (currentType != 0 && !dcSignalState.e || currentType == newType && dcSignalState.o != null) return
                        dcSignalState.n = newType
                        // Types 0, 1 and 8 are only recorded in n. Every other type also fills o
                        // if needed and restarts the counters below.
                        if (newType != 1 && newType != 0 && newType != 8) {
                            if (dcSignalState.o == null) {
                                // Prefer the network's country, fall back to the device locale.
                                val context = dcSignalState.a
                                // A null context or a missing service leaves networkCountryIso
                                // null, which TextUtils.isEmpty treats as empty, so the locale
                                // country is used.
                                val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                val networkCountryIso = telephonyManager?.networkCountryIso
                                dcSignalState.o = if (!TextUtils.isEmpty(networkCountryIso)) {
                                    on.d_2.C(networkCountryIso)
                                } else {
                                    on.d_2.C(Locale.getDefault().country)
                                }
                            }
                            dcSignalState.l = dcSignalState.a(newType)
                            val currentTime = SystemClock.elapsedRealtime()
                            // The elapsed time is reported only once g is positive; otherwise 0 is
                            // passed. Example: h=10000 and now=12500 give 2500.
                            val elapsedMs = if (dcSignalState.g > 0) (currentTime - dcSignalState.h).toInt() else 0
                            dcSignalState.b(elapsedMs, dcSignalState.i, dcSignalState.l)
                            // The new start time and the zeroed counters begin the next interval,
                            // which the next type change measures from.
                            dcSignalState.h = currentTime
                            dcSignalState.i = 0
                            dcSignalState.k = 0
                            dcSignalState.j = 0
                            // f is reset in place rather than replaced, so anything holding the
                            // same object sees the cleared values.
                            val deadline = dcSignalState.f
                            deadline.a.clear()
                            deadline.c = -1
                            deadline.d = 0
                            deadline.e = 0
                        }
                    }
                }
            }
            11 -> {
                val task = target as AttachmentPreview
                // The release happens under the preview's monitor, and ?. skips it when wakeLock
                // is null.
                synchronized(task) { (task.wakeLock as PowerManager.WakeLock?)?.release() }
            }
            12 -> (target as SwipeRefreshLayout).l()
            13 -> (target as rg.d_2).s(true)
            14 -> {
                val impl = target as rg.j_2
                // The popup state is read once, so the value passed to s() and the one stored in m
                // always match.
                val enabled = impl.h.isPopupShowing
                impl.s(enabled)
                impl.m = enabled
            }
            15 -> (target as TextInputLayout).h0.requestLayout()
            16 -> (target as s0.m_2).close()
            17 -> {
                val session = target as s0.e_2
                // j0 is set before c() runs, so c() already sees the flag.
                session.j0 = true
                session.c()
            }
            18 -> {
                // A null map does nothing. Otherwise b() is called on each value, in the map's
                // iteration order.
                val linearSmooth = (target as t9.h_2).Z as s0.p_2<*, *>?
                linearSmooth?.values?.forEach { (it as s0.k).b() }
            }
            19 -> {
                val activity: Activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    val h = s5.d_2.g
                    val f = s5.d_2.f
                    val method = Build.VERSION.SDK_INT
                    // API 28 and up always uses the plain recreate().
                    if (method >= 28) {
                        activity.recreate()
                    } else {
                        // The lifecycle-hooked path is tried only below API 28 when e or d is
                        // non-null, and on API 26 and 27 only if f is also set. Otherwise control
                        // goes straight to the plain recreate().
                        if ((method != 26 && method != 27 || f != null) && (s5.d_2.e != null || s5.d_2.d != null)) {
                            // Any failure here falls back to the plain recreate below.
                            try {
                                // A null from either lookup skips to the plain recreate() at the
                                // end.
                                val mActivityThread = s5.d_2.c[activity]
                                if (mActivityThread != null) {
                                    val mActivityTokens = s5.d_2.b[activity]
                                    if (mActivityTokens != null) {
                                        val activityPair = activity.application
                                        val callbacks = s5.c_2(activity)
                                        // The callbacks are registered before the relaunch starts,
                                        // and the kind 13 task posted to h afterward is set up on
                                        // both the success and the failure path.
                                        activityPair.registerActivityLifecycleCallbacks(callbacks)
                                        h.post(DelayedTask(12, callbacks, mActivityThread))
                                        val isFix26_27: Boolean = (method == 26 || method == 27)
                                        try {
                                            if (isFix26_27) {
                                                // On API 26 and 27 the relaunch goes through f with
                                                // the token, the thread object and a fixed argument
                                                // list instead of recreate().
                                                f.invoke(mActivityTokens, mActivityThread, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (t: Throwable) {
                                            h.post(TaskRunnable(13, activityPair, callbacks))
                                            // The rethrow lands in the outer catch, which swallows
                                            // it, so control falls through to the plain recreate()
                                            // after a failed attempt.
                                            throw t
                                        }
                                        h.post(TaskRunnable(13, activityPair, callbacks))
                                        // Returning here skips the fallback recreate() below.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            20 -> {
                val subject = target as t0.e_2
                subject.f0 = true
                subject.c()
            }
            21 -> {
                val set = (target as androidx.lifecycle.o1_2).e0 as s0.p_2<*, *>?
                set?.values?.forEach { (it as s0.k).b() }
            }
            22 -> (target as t9.f_2).d(false)
            23 -> (target as t9.s_2).s()
            24 -> (target as PlayerView).invalidate()
            25 -> (target as MaterialButton).a()
            26 -> {
                val info = target as v7.y_2
                val audio = info.D
                val generated = p7.f_2.s(info.f).generateAudioSessionId()
                // AudioManager reports a failed generation as -1.
                val sessionId = if (generated == -1) 0 else generated
                audio.f = sessionId
                val update = r7.b_2(audio, sessionId, 0)
                val handler = audio.c as r7.a0_2
                // The update is posted only while the handler's looper thread is alive. Otherwise
                // it is dropped, although f has already been set.
                if (handler.a.looper.thread.isAlive) handler.c(update)
            }
            27 -> {
                val pySide = (target as v7.e0_2).w0
                pySide.L(pySide.G(), 1034, Tab(17))
            }
            28 -> {
                val t = target as v7.y0_2
                try {
                    synchronized(t) {}
                    try {
                        // The finally block runs a(true) even when delivery throws, before the
                        // exception reaches the catch below.
                        t.a.d(t.c, t.d)
                    } finally {
                        t.a(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // The checked ExoPlaybackException is logged, then rethrown wrapped as unchecked.
                    r7.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            else -> (target as CarouselLayoutManager).C0()
        }
    }

}
