/*
 * Bundles many dispose actions into one DisposableEffectResult: kind picks the branch, and first
 * and second are cast to the types that branch expects. Several branches undo a registration, such
 * as removing a list or map entry, unregistering component callbacks, removing a video sink or
 * detaching a view listener. If a kind is paired with arguments of the wrong type, the
 * ClassCastException surfaces only when dispose runs. Any kind not matched by 0 to 13, negatives
 * included, falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.content.Context
import android.view.View
import androidx.lifecycle.d0_2
import app.main.PermissionResumeObserver
import app.session.SessionLifecycleObserver
import h6.o0_2
import app.settings.d1_2
import app.settings.e0_2
import app.settings.e1_2
import app.settings.g0_2
import app.settings.h1_2
import app.settings.j1_2
import app.background2.m0_2
import app.background2.n0_2
import kotlin.jvm.internal.Ref
import o1.MutableInteractionSource
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import q1.h2_2
import t2.DisposableEffectResult
import t2.MutableState

/** Dispose actions that share one class; [kind] selects the action. */
class DisposableCallback(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                // Only one of the two e() calls runs: navigationDispatcher takes precedence, and
                // disposing with neither dispatcher set throws IllegalStateException.
                val info = first as app.dispatch2.DispatcherPair
                val holder = second as ViewModelHolder
                if (info.navigationDispatcher != null) {
                    holder.presenter.e()
                } else {
                    if (info.onBackPressedDispatcher == null) {
                        throw IllegalStateException("Unreachable")
                    }
                    holder.scope.e()
                }
            }
            1 -> (first as g0_2).a.j(second as e0_2)
            2 -> (first as j1_2).j.remove(second as j1_2)
            3 -> {
                val target = first as j1_2
                // Reads the state's current value at dispose time; when it is null, nothing is
                // removed from i.
                val value = (second as e1_2).b.value as d1_2?
                if (value != null) {
                    target.i.remove(value.s)
                }
            }
            4 -> (first as j1_2).i.remove(second as h1_2)
            5 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as m0_2)
            6 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as n0_2)
            // The sink is read from the ObjectRef only now, so whatever was stored last is the one
            // removed; a null track makes this a no-op.
            7 -> (first as VideoTrack?)?.removeSink((second as Ref.ObjectRef<*>).element as VideoSink)
            8 -> {
                val renderer = second as SurfaceViewRenderer
                val track = first as VideoTrack?
                track?.removeSink(renderer)
                // Runs even when the track is null, after the sink has been detached.
                renderer.release()
            }
            9 -> {
                val holder = first as h2_2
                val view = second as View
                // Detach only when the last user of the holder is gone.
                if (--holder.u == 0) {
                    h6.f0_2.l(view, null)
                    o0_2.r(view, null)
                    view.removeOnAttachStateChangeListener(holder.v)
                }
            }
            10 -> (first as d0_2).m().q(second as SessionLifecycleObserver)
            11 -> (first as d0_2).m().q(second as PermissionResumeObserver)
            12 -> (first as u1.v0_2).Y.k(second)
            13 -> {
                val pressed = first as MutableState<Any?>
                val value = pressed.value as o1.k?
                if (value != null) {
                    val cancel = o1.j_2(value)
                    (second as MutableInteractionSource?)?.b(cancel)
                    // Clearing the state means a second dispose finds null and emits nothing more.
                    pressed.value = null
                }
            }
            else -> (first as y1.h1_2).c.remove(second as Function1<*, *>)
        }
    }
}
