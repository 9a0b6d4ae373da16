/*
 * An attach-state listener whose type, set by its constructor, decides what happens on attach or
 * detach. Type 0 refreshes a StateManager and then runs an EffectsController for its screen's
 * container. Type 1 installs a lifecycle disposal into a shared ObjectRef once. Type 2 releases a
 * Recomposer on detach, and type 3 or any higher type runs a detach callback, with both removing
 * the listener first.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.findViewTreeLifecycleOwner
import diagnostics.Logger
import errors.IllegalEnumException
import hostview.HostView
import hostview.LifecycleDisposal
import kotlin.jvm.internal.Ref

class ChatListState : View.OnAttachStateChangeListener {
    val type: Int
    val target: Any
    /**
     * Holds the second object for the branch: a ViewInflaterFactory, an ObjectRef, a Recomposer or
     * a (View) -> Unit, depending on type.
     */
    val extra: Any

    /**
     * The type is taken directly from commit; this is the only constructor that can produce types
     * 1 and 2.
     */
    constructor(target: View, extra: Any, commit: Int ){
        this.type = commit
        this.target = target
        this.extra = extra
    }

    override fun onViewAttachedToWindow(v: View) {
        when (type) {
            0 -> {
                val host = target as StateManager
                val screen = host.screen

                // Precondition: the screen's view must have a ViewGroup parent at attach time, or
                // the cast in this block throws.
                val runnable = {
                    val container = screen.view.parent as ViewGroup
                    val fragment = (extra as ViewInflaterFactory).manager

                    val controller = EffectsController.getOrCreate(container, fragment)

                    controller.execute()
                }

                // update() runs before the block is invoked, so the effects controller works on
                // the refreshed host.
                host.update()

                runnable.invoke()

            }
            1 -> {
                val view = target as HostView
                val result = view.findViewTreeLifecycleOwner()
                // Without a lifecycle owner in the view tree no disposal can be installed, so the
                // error is logged and attaching fails with an exception.
                if (result == null) {
                    Logger.error("View tree for $view has no ViewTreeLifecycleOwner")
                    throw IllegalEnumException(13)
                }
                val disposalRef = extra as Ref.ObjectRef<Any?>
                // The handle is written into the shared ref so whoever holds it can reach the
                // disposal; removing the listener keeps this to one install.
                disposalRef.element = LifecycleDisposal.install(view, result.lifecycle)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type) {
            0 -> {

            }
            1 -> {

            }
            2 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (extra as Recomposer).release()
            }
            else -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (extra as (View) -> Unit).invoke(v)
            }
        }
    }

    /**
     * Builds type 3, whose detach branch removes the listener and then invokes the callback with
     * the detached view.
     */
    constructor(target: View, callback: (View) -> Unit) {
        this.type = 3
        this.target = target
        this.extra = callback
    }

    constructor(factory: ViewInflaterFactory, stateManager: StateManager) {
        this.type = 0
        this.target = stateManager
        this.extra = factory
    }
}
