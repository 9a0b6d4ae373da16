/*
 * Runs one of thirty one-argument bodies chosen by caseId: input supplies the per-call value, and
 * the two captures are fixed at construction. Many cases treat input as an integer index, fetch
 * that element from a captured list and pass it to a captured key lambda. Other cases place a
 * measured child, register or remove platform callbacks, close a scope and reset its decoder, or
 * attach composition content once a lifecycle is known. Cases 10, 11, 12 and 17 construct and
 * return an object rather than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.input

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import ui.dispatch.DispatchLambda
import cards.CardKeyLambda
import app.dispatch.ComposableLambda3
import connection.SocketConnection
import effect.ActiveRecorder
import entries.EntryKeyLambda
import exchange.ExchangeState
import graphics.LayerBlockNode
import items.ItemKeyLambda
import app.compose.MeasureScope
import app.compose.Placeable
import lazylist.LazyItemLambda
import modifier.ZIndexNode
import motion.ZIndexSpec
import node.Callback
import node.UiNode
import observers.Subscription
import options.OptionItem
import platform.ChoreographerHolder
import platform.ConfigurationCallbacks
import platform.ContentHost
import platform.ContentLambda
import platform.Decoder
import platform.FrameCallbackWrapper
import platform.FrameScheduler
import platform.ResourceCallbacks
import platform.Scope
import platform.ViewTreeOwners
import popup.Balancer
import popup.PopupDisposable
import popup.PositionProvider
import rows.RowKeyLambda
import tasks.Handle
import java.util.ArrayList

/**
 * Any caseId above 28 falls to the else branch, which places a child with a layer block.
 */
class ComposeLambda(
    val caseId: Int,
    val captured1: Any?,
    val captured2: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when(caseId) {
        0 -> {
            val ev = input as MotionEvent
            val scope = captured2 as FrameAnalyzer
            // Only ACTION_DOWN records on the ticket whether the filter consumed the event. Later
            // events in the gesture are forwarded without updating it.
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val consumed =
                        (scope.callback() as MotionEventFilter).invoke(ev) as Boolean
                    (captured1 as Ticket).state =
                        if (consumed) TaskListRecomposeLambda.Dispatching
                        else TaskListRecomposeLambda.NotDispatching

                }
                else -> (scope.callback() as MotionEventFilter).invoke(ev)
            }
            Unit
        }
        // input must be a number within the list's bounds. The element at that index, not the
        // index itself, is passed on.
        1->
            (captured1 as ItemKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        2->
            (captured1 as ItemKeyLambda).invoke((captured2 as ArrayList<*>)[(input as Number).toInt()])
        3->
            (captured1 as RowKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        4 -> {
            (input as MeasureScope).place(captured1 as Placeable, 0, 0, (captured2 as ZIndexSpec).state.currentZIndex())
            Unit
        }
        5 -> {
            (input as MeasureScope).place(captured1 as Placeable, 0, 0, (captured2 as ZIndexNode).zIndex)
            Unit
        }
        6 -> {
            (captured1 as UiNode).updateModifier((input as Modifier).then(captured2 as Modifier))
            Unit
        }
        7 -> {
            val connection = captured1 as SocketConnection
            val exchange = captured2 as ExchangeState
            // markFailed runs while holding the connection's monitor.
            synchronized(connection) {
                exchange.markFailed()
            }
            Unit
        }
        8 -> {
            (captured1 as RowKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        }
        9 -> {
            (captured1 as RowKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        }
        10 -> {
            val context = captured1 as Context
            val callbacks = captured2 as ConfigurationCallbacks
            // Callbacks are registered on the application context, not the one passed in. The
            // returned ActiveRecorder receives the same context and callbacks.
            context.applicationContext.registerComponentCallbacks(callbacks)
            ActiveRecorder(5, context, callbacks)
        }
        11 -> {
            val context = captured1 as Context
            val callbacks = captured2 as ResourceCallbacks
            context.applicationContext.registerComponentCallbacks(callbacks)
            ActiveRecorder(6, context, callbacks)
        }
        12-> { Scope(captured1 as Handle, DispatchLambda(11, captured2 as Decoder)) }
        13 -> {
            val r = captured1 as Scope
            // closed is set under the lock before any entry is released, and the list is emptied
            // before the lock is dropped. The decoder state is reset afterwards, outside the lock.
            synchronized(r.lock) {
                r.closed = true
                val list = r.entries

                val array = list.content
                val size = list.size
                for (i in 0 until size) {
                    val cb = array[i] as Callback
                    val whenComplete = cb.get() as Subscription?
                    if (whenComplete != null) {
                        val token = whenComplete.handle
                        // A subscription whose handle is already null is skipped, and clearing the
                        // handle after release stops it being released twice.
                        if (token != null) {
                            whenComplete.release(token)
                            whenComplete.handle = null
                        }
                    }
                }
                r.entries.clear()
            }
            val snapshot = (captured2 as Decoder).state
            snapshot.current.set(null)
            snapshot.signal.cancel()
            Unit
        }
        14 -> {
            val pf = captured1 as FrameScheduler
            val callback = captured2 as FrameCallbackWrapper
            synchronized(pf.lock) {
                // Removal holds the scheduler's lock, matching the other accesses to
                // pendingCallbacks under that lock.
                pf.pendingCallbacks.remove(callback)
            }
            Unit
        }
        15 -> {
            ((captured1 as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(captured2 as FrameCallbackWrapper)
            Unit
        }
        16 -> {
            val owners = input as ViewTreeOwners
            val content = captured2 as (Any?, Any?) -> Any?
            val v = captured1 as ContentHost
            // A disposed host ignores new owners. On the first call, the host adopts the lifecycle
            // and registers itself as an observer, and the content is only stored. On later calls,
            // the content is set at once if the lifecycle is at least CREATED.
            if (!v.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                v.content = content
                if (v.lifecycle == null) {
                    v.lifecycle = lifecycle
                    lifecycle.addObserver(v)
                } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                    val reference = v.composition
                    reference.setContent(
                        ComposableLambda3(
                            ContentLambda(v, content, 1), true,
                            1330788943
                        )
                    )
                }
            }
            Unit
        }
        17->{
        val captured1 = captured1 as Balancer
        captured1.setPositionProvider(captured2 as PositionProvider)
        // The provider is installed before updatePosition, so the recalculation uses it.
        captured1.updatePosition()

        PopupDisposable()
        }
        // Cases 18 to 28 perform the same index lookup as case 1, differing only in the key lambda
        // type and the list type.
        18->(captured1 as CardKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        19->(captured1 as CardKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        20->(captured1 as CardKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        21->(captured1 as CardKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        22->(captured1 as LazyItemLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        23->(captured1 as LazyItemLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        24->(captured1 as LazyItemLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        25->(captured1 as LazyItemLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        26->{
            (captured1 as (OptionItem) -> Unit).invoke(captured2 as OptionItem)
            Unit
        }
        27->(captured1 as EntryKeyLambda).invoke((captured2 as List<*>)[(input as Number).toInt()])
        28->(captured1 as EntryKeyLambda).invoke((captured2 as ArrayList<*>)[(input as Number).toInt()])
        else ->{
            with(input as MeasureScope) {
                (captured1 as Placeable).placeWithLayer(0, 0, layerBlock = (captured2 as LayerBlockNode).layerBlock)
            }
            Unit
        }

    }


}
