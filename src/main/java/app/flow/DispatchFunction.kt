/*
 * Runs one of several behaviours chosen by caseIndex when the object is called with a single
 * argument. Each behaviour casts target and input to the types it needs. Cases 0 to 25 have their
 * own branches, and any other index calls c(null) on target. Many branches only mutate target and
 * return Unit. Others return a computed value: the scroll delta actually consumed, an equality
 * result, a clamped delta or a formatted log line.
 */
package app.flow

import android.util.Log
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.camera.view.PreviewView

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.torvanex.pelrotra.mobile.R

import app.main.y0_2

import t2.o1_2
import t2.q1_2

import u1.e1_2

/**
 * Single-argument callback whose behaviour is selected by [caseIndex] and which acts on [target].
 */
class DispatchFunction(val caseIndex: Int, val target: Any?) : (Any?) -> Any? {

    /** The third argument is ignored. */
    constructor(caseIndex: Int, target: Any?, extra: Any?) : this(caseIndex, target)

    /**
     * caseIndex is fixed at construction, so every call on one instance takes the same branch. A
     * target or input of the wrong type for that branch throws ClassCastException at the cast.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val store = target as ChatListState
                // A null cause means normal completion, so nothing is reported to store.h.
                val cause = input as Throwable?
                if (cause != null) {
                    store.h.x(FinalFailure(cause))
                }
                // This check lets close run only if store.j's lazy value was ever created, so
                // completion never builds the value just to close it.
                if (store.j.isInitialized()) {
                    store.j.value.close()
                }
                return Unit
            }
            1 -> {
                val handler = target as rr.e_2
                val entity = input as sr.b_2
                val id = entity.s
                // handler.c receives the id before the copy is built, so its side effect happens
                // even if the copy below fails. If entity.Z is null, the !! throws
                // NullPointerException after that call.
                handler.c(id)
                return sr.a_2(
                    id,
                    entity.X,
                    entity.Y,
                    entity.Z!!,
                    entity.e0,
                    entity.f0,
                    entity.g0,
                    entity.h0,
                    entity.i0,
                    entity.j0,
                    entity.k0,
                    entity.l0,
                    entity.m0
                )
            }
            // The input is ignored and the same view comes back on every call.
            2 -> {
                val view = target as PreviewView
                return view
            }
            3 -> {
                val provider = target as s1.j_2
                return provider.D(input as Int, provider.e)
            }
            4 -> {
                val scrollState = target as s1.s_2
                // Input is negated on entry and the result is negated on return, so the caller
                // sees consumption in its own sign.
                var toConsume = -(input as Float)
                // Negative movement needs d() and positive movement needs c(). Zero always passes.
                // If either check fails, nothing is consumed and zero is returned.
                if ((!(toConsume < 0.0f) || scrollState.d()) && (!(toConsume > 0.0f) || scrollState.c())) {
                    if (!(Math.abs(scrollState.h) <= 0.5f)) {
                        p1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    // Case 7 has no matching flag write, which is the only difference in the
                    // set-up steps of the two scroll branches.
                    scrollState.d = true
                    // h holds sub-pixel remainder between calls. A movement that keeps it within
                    // 0.5 only accumulates and triggers no layout work.
                    scrollState.h += toConsume
                    if (Math.abs(scrollState.h) > 0.5f) {
                        val pixelsToOffset = scrollState.h
                        val scrollIntPx = Math.round(pixelsToOffset)
                        // The layout info's a receives the rounded pixel amount. For example, h =
                        // -3.4 rounds to -3.
                        var firstItem: LazyListLayoutInfo? = (scrollState.f.value as LazyListLayoutInfo).a(scrollIntPx, !scrollState.b)
                        if (firstItem != null) {
                            val previousTarget = scrollState.c
                            // When an earlier result exists in c, it must also accept the same
                            // pixel amount. Otherwise firstItem is cleared and the branch below
                            // takes its fallback path.
                            if (previousTarget != null) {
                                val previousItem = previousTarget.a(scrollIntPx, true)
                                if (previousItem != null) {
                                    scrollState.c = previousItem
                                } else {
                                    firstItem = null
                                }
                            }
                        }
                        if (firstItem != null) {
                            scrollState.g(firstItem, scrollState.b, true)
                            scrollState.v.value = Unit
                            // Once g and v.value are updated, i receives the part of the original
                            // pending amount that has been used up since it was saved (the saved
                            // amount minus what is left in h).
                            scrollState.i(pixelsToOffset - scrollState.h, firstItem)
                        } else {
                            scrollState.k_2?.k()
                            scrollState.i(pixelsToOffset - scrollState.h, scrollState.h())
                        }
                    }
                    // Any remainder above 0.5 is left unconsumed. For example, input 3.0 gives
                    // toConsume -3. If h is left at -0.8, toConsume becomes -2.2, h resets to 0
                    // and 2.2 is returned.
                    if (!(Math.abs(scrollState.h) <= 0.5f)) {
                        toConsume -= scrollState.h
                        scrollState.h = 0.0f
                    }
                } else {
                    toConsume = 0.0f
                }
                return -toConsume
            }
            5 -> {
                val holder = target as y0_2
                val value = input as av.c_2
                // requireNotNull throws IllegalArgumentException when value is null, so k is only
                // reached with a value.
                requireNotNull(value)
                holder.X.k(null, value)
                return Unit
            }
            6 -> {
                return (target as kn.f_2).d(input as Int)
            }
            7 -> {
                val scrollState = target as t1.v_2
                var toConsume = -(input as Float)
                // This branch follows the same steps as case 4, applied to t1.v_2's fields g, e,
                // c, r and j. Rounding goes through fm.a_2.z instead of Math.round.
                if ((!(toConsume < 0.0f) || scrollState.d()) && (!(toConsume > 0.0f) || scrollState.c())) {
                    if (!(Math.abs(scrollState.g) <= 0.5f)) {
                        p1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    scrollState.g += toConsume
                    if (Math.abs(scrollState.g) > 0.5f) {
                        val pixelsToOffset = scrollState.g
                        val scrollIntPx = fm.a_2.z(pixelsToOffset)
                        var firstItem: LazyGridLayoutInfo? = (scrollState.e.value as LazyGridLayoutInfo).a(scrollIntPx, !scrollState.b)
                        if (firstItem != null) {
                            val previousTarget = scrollState.c
                            if (previousTarget != null) {
                                val previousItem = previousTarget.a(scrollIntPx, true)
                                if (previousItem != null) {
                                    scrollState.c = previousItem
                                } else {
                                    firstItem = null
                                }
                            }
                        }
                        if (firstItem != null) {
                            scrollState.f(firstItem, scrollState.b, true)
                            scrollState.r.value = Unit
                            scrollState.h(pixelsToOffset - scrollState.g, firstItem)
                        } else {
                            scrollState.j?.k()
                            scrollState.h(pixelsToOffset - scrollState.g, scrollState.g())
                        }
                    }
                    if (!(Math.abs(scrollState.g) <= 0.5f)) {
                        toConsume -= scrollState.g
                        scrollState.g = 0.0f
                    }
                } else {
                    toConsume = 0.0f
                }
                return -toConsume
            }
            8 -> {
                (target as t2.w_2).z(input)
                return Unit
            }
            9 -> {
                val recomposer = target as q1_2
                val cause = input as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // Both the state change and the job handling happen while holding recomposer.c.
                // This keeps other code that locks on c from seeing a half-updated state.
                synchronized(recomposer.c) {
                    val runningJob = recomposer.d
                    // With a running job, the state moves to ShuttingDown and the job is cancelled
                    // with the wrapped cause. r is cleared and a completion handler built from
                    // recomposer and cause is registered with F.
                    if (runningJob != null) {
                        recomposer.u.k(null, o1_2.ShuttingDown)
                        runningJob.c(cancellation)
                        recomposer.r = null
                        runningJob.F(pr.a_2(14, recomposer, cause))
                    } else {
                        // With no job, the cancellation is kept in e and the state goes straight
                        // to ShutDown.
                        recomposer.e = cancellation
                        recomposer.u.k(null, o1_2.ShutDown)
                    }
                }
                return Unit
            }
            10 -> {
                val consumer = target as f1.l0_2<Any?>
                // Only f3.b0_2 inputs get v(4) before reaching the consumer. Every other input is
                // passed through unchanged.
                if (input is f3.b0_2) {
                    input.v(4)
                }
                consumer.a(input)
                return Unit
            }
            11 -> {
                (target as tb.e_2).k0_3 = true
                return Unit
            }
            12 -> {
                val entity = target as sr.b_2
                val other = input as sr.b_2
                // Two entities match when their s values are equal. No other field is compared.
                return other.s == entity.s
            }
            13 -> {
                return cv.u0_2(12, target as u1.v_2)
            }
            14 -> {
                return cv.u0_2(14, target as u1.g0_2)
            }
            15 -> {
                val predicate = target as e3.g_2?
                return if (predicate != null) predicate.b(input) else true
            }
            // The ref accumulates o0 of each visited node across calls. The list is created on
            // first use, so element stays null until a node is seen.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val childrenRef = target as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
                val prefetchNode = input as e1_2
                val innerNode = prefetchNode.o0
                var childrenNodes = childrenRef.element
                if (childrenNodes != null) {
                    childrenNodes.add(innerNode)
                } else {
                    childrenNodes = mutableListOf(innerNode)
                }
                childrenRef.element = childrenNodes
                // The matched node's own descendants are skipped, but traversal continues with the
                // rest of the tree.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            17 -> {
                val host = target as us.e_2
                val state = input as vs.m_2
                // vs.i_2.a and any state type not listed below fall through and return Unit with
                // no effect.
                if (state != vs.i_2.a) {
                    if (state is vs.l) {
                        // vs.l and vs.k differ only in the third argument to host.Y (false or
                        // true) and in which new object is passed to transaction.j. In both, j
                        // takes the id of the FrameLayout in r1.Z, and then e is called.
                        host.Y(state.a.l_2, state.b, false)
                        val nextFragment = us.l()
                        val transaction = f7.a_2(host.i())
                        val binding = host.r1
                        transaction.j((binding.Z as FrameLayout).id, nextFragment)
                        transaction.e()
                    } else if (state is vs.k) {
                        host.Y(state.a.l_2, state.b, true)
                        val nextFragment = us.g_2()
                        val transaction = f7.a_2(host.i())
                        val binding = host.r1
                        transaction.j((binding.Z as FrameLayout).id, nextFragment)
                        transaction.e()
                    } else if (state is vs.j_2) {
                        val nextFragment = us.d_2()
                        val transaction = f7.a_2(host.i())
                        val binding = host.r1
                        transaction.j((binding.Z as FrameLayout).id, nextFragment)
                        transaction.e()
                    } else if (state is vs.h_2) {
                        // A vs.h_2 state calls T(false, false) without building a transaction.
                        host.T(false, false)
                    }
                }
                return Unit
            }
            18 -> {
                (target as vs.e_2).i0 = input as wk.b_2
                return Unit
            }
            19 -> {
                (target as vs.w_2).Z = input as wk.b_2
                return Unit
            }
            20 -> {
                val resolver = target as w4.j_2
                val key = input as w4.b0_2
                // The key is rebuilt with its first field set to null and b through e kept. Keys
                // that differ only in that first field therefore resolve to the same value.
                return resolver.a(w4.b0_2(null, key.b, key.c, key.d, key.e)).value
            }
            21 -> {
                val current = target as x4.g_2
                val command = input as x4.g_2
                // The " > " marker flags the entry that is the same instance as target. Three
                // spaces keep the other lines aligned with it.
                val info = if (current === command) " > " else "   "
                // Text commands log only text length and cursor position, never the text itself.
                val tag = when (command) {
                    is x4.a_2 -> "CommitTextCommand(text.length=${command.a.X.length}, newCursorPosition=${command.b})"
                    is x4.v_2 -> "SetComposingTextCommand(text.length=${command.a.X.length}, newCursorPosition=${command.b})"
                    is x4.u_2 -> command.toString()
                    is x4.e_2 -> command.toString()
                    is x4.f_2 -> command.toString()
                    is x4.w_2 -> command.toString()
                    is x4.h_2 -> "FinishComposingTextCommand()"
                    is x4.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // When the class name lookup returns null, the placeholder text below is
                        // used instead.
                        val className = kotlin.jvm.internal.z_2.a(command.javaClass).c()
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                return info + tag
            }
            22 -> {
                val dialog = target as xq.c_2
                val result = input as dr.j_2
                // An dr.h_2 result does nothing. An dr.i_2 result posts an event, may show a
                // message and closes the dialog. A dr.g_2 result closes the dialog and reports an
                // error. Any other result throws ac.e_2(14).
                if (result !is dr.h_2) {
                    if (result is dr.i_2) {
                        events.EventBus().post(vr.c_2())
                        val context = dialog.j()
                        // The snackbar is skipped when there is no context or resources, but the
                        // dialog is still closed below.
                        if (context != null) {
                            val resources = context.resources
                            if (resources != null) {
                                val template = resources.getString(R.string.renamed_conversation)
                                val message = String.format(template, dialog.binding.textEdit.text)
                                val conversationsListActivity = dialog.f() as ConversationsListActivity?
                                conversationsListActivity?.showSnackbar(message)
                            }
                        }
                        dialog.T(false, false)
                    } else {
                        if (result !is dr.g_2) {
                            throw ac.e_2(14)
                        }
                        // The dialog is closed before the error is logged and shown on its root
                        // view.
                        dialog.T(false, false)
                        Log.e("c", "Failed to rename conversation")
                        og.j_2.f(dialog.binding.root as RelativeLayout, R.string.nc_common_error_sorry, 0).h()
                    }
                }
                return Unit
            }
            23 -> {
                return (target as d0.u_2).m
            }
            24 -> {
                val handle = target as j2.l
                val receiver = input as p4.a0_2
                receiver.a(j2.f0_2.c, j2.e0_2(y1.b0_2.Cursor, handle.a(), j2.d0_2.Middle, true))
                return Unit
            }
            25 -> {
                val scrollRange = target as y1.d1_2
                var delta = input as Float
                val offset = scrollRange.a
                val newOffset = offset.w() + delta
                val maxOffset = scrollRange.b
                // The delta is clamped so that offset stays within 0 and b. For example, offset
                // 80, max 100 and delta 30 give 20, leaving offset at 100. Delta -90 from 80 gives
                // -80.
                if (newOffset > maxOffset.w()) {
                    delta = maxOffset.w() - offset.w()
                } else if (newOffset < 0.0f) {
                    delta = -offset.w()
                }
                offset.x(offset.w() + delta)
                // The clamped delta is returned, so the caller learns how much movement was
                // actually applied.
                return delta
            }
            else -> {
                (target as ym.c_2).c(null)
                return Unit
            }
        }
    }
}
