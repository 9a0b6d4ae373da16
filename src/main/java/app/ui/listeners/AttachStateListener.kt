/*
 * A single attach-state listener whose integer type picks which target to set up or tear down as a
 * view enters or leaves a window; each branch casts target to the class it expects, so a
 * mismatched type and target throws ClassCastException. On attach only types 0, 3, 6 and the
 * fallback (any type outside 0–9) do work, while on detach every type except 0 does. Types 0, 2,
 * 3, 4, 5 and 7 remove this listener after acting, so they run once. Types 1, 6, 8, 9 and the
 * fallback stay registered and run on every attach or detach. Type 6 pairs registration on attach
 * with unregistration on detach, tracked by the holder's registered flag.
 */
package app.ui.listeners

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ui.common.EmojiPopupState
import callbacks.ComponentCallbacksHolder
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import hostview.HostView
import inputfield.EndIconLayout
import java.lang.ref.WeakReference
import menu.NestedMenuPopup
import menu.SingleMenuPopup
import model.ItemModel
import ru.torvanex.pelrotra.mobile.R
import tables.TableSpan
import viewsupport.ViewSupport

/**
 * ❤️‍🩹 Listens for view attached or detached events
 */
class AttachStateListener(
    val type: Int,
    val target: Any
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (type) {
            0 -> {
                val subBackground = target as View
                // The listener is removed before ViewSupport.handleAttached, so a later attach of
                // the same view does not repeat the handling.
                subBackground.removeOnAttachStateChangeListener(this)
                ViewSupport.handleAttached(subBackground)
            }
            1 -> { }
            2 -> { }
            // If the popup state has already been collected, get() returns null and the attach is
            // ignored.
            3 -> {
                (target as WeakReference<EmojiPopupState>).get()?.onAttach()
            }
            6 -> {
                val emojiActivityWrapper = target as ComponentCallbacksHolder
                // The flag stops the callbacks being registered twice when the view attaches
                // again; the type 6 detach branch unregisters them from the same application
                // context and resets the flag.
                if (!emojiActivityWrapper.registered) {
                    v.context.applicationContext.registerComponentCallbacks(
                        emojiActivityWrapper.callbacks
                    )
                    emojiActivityWrapper.registered = true
                }
            }
            5 -> { }
            4 -> { }
            7 -> { }
            8 -> { }
            9 -> { }
            else -> {
                val accessibilityDelegateHelper = target as EndIconLayout
                val touchExplorationStateListener =
                    accessibilityDelegateHelper.touchExplorationListener
                val accessibilityManager =
                    accessibilityDelegateHelper.accessibilityManager
                if (touchExplorationStateListener != null &&
                    accessibilityManager != null &&
                    accessibilityDelegateHelper.isAttachedToWindow
                ) {
                    accessibilityManager.addTouchExplorationStateChangeListener(
                        touchExplorationStateListener
                    )
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type) {
            0 -> { }
            1 -> { // HostView
                val scopeView = target as HostView
                // Dispose unless an ancestor view is tagged as a pooling container
                var withinPoolingContainer = false
                // generateSequence walks from the parent upward until a parent is null. A tag that
                // is missing or not a Boolean gives null from the as? cast, so only a tag equal to
                // true counts, and the first match ends the walk.
                for (ancestor in generateSequence(scopeView.parent) { it.parent }) {
                    if (ancestor is View &&
                        ancestor.getTag(R.id.is_pooling_container_tag) as? Boolean == true
                    ) {
                        withinPoolingContainer = true
                        break
                    }
                }
                // A view detached inside a pooling container is kept undisposed so it can be
                // reattached later.
                if (!withinPoolingContainer) {
                    scopeView.dispose()
                }
            }
            2 -> { // ItemModel
                // Removing first means cancel(null) runs at most once for this view.
                v.removeOnAttachStateChangeListener(this)
                (target as ItemModel).cancel(null)
            }
            3 -> { // Emoji
                val weakRef = target as WeakReference<EmojiPopupState>
                val res = weakRef.get()
                if (res != null) {
                    res.onDetach()
                    // Both listeners are nulled so the decor view and the popup window no longer
                    // call back into the detached state.
                    res.activity.window.decorView.setOnApplyWindowInsetsListener(null)
                    res.popupWindow.setOnDismissListener(null)
                }
                // The reference is cleared even when it was already empty, and the listener is
                // removed, so this branch cannot run again.
                weakRef.clear()
                v.removeOnAttachStateChangeListener(this)
            }
            7 -> { // Markwon table spans
                val textView = target as TextView
                val s = textView.text
                val postedSpans =
                    if (TextUtils.isEmpty(s) || s !is Spanned) null
                    else s.getSpans(0, s.length, TableSpan::class.java)
                if (!postedSpans.isNullOrEmpty()) {
                    for (span in postedSpans) {
                        span.invalidator = null
                    }
                }
                textView.removeOnAttachStateChangeListener(this)
                // Clearing this tag after the spans lose their invalidator drops the view's link
                // to its table scheduler.
                textView.setTag(R.id.markwon_tables_scheduler, null)
            }
            5 -> { // SingleMenuPopup
                val preDrawListener = target as SingleMenuPopup
                val treeObserver = preDrawListener.treeObserver
                if (treeObserver != null) {
                    // Calling a method on a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so a dead observer is swapped for v's current one
                    // before the removal.
                    if (!treeObserver.isAlive) {
                        preDrawListener.treeObserver = v.viewTreeObserver
                    }
                    preDrawListener.treeObserver.removeGlobalOnLayoutListener(
                        preDrawListener.globalLayoutListener
                    )
                }
                // The listener is removed even when treeObserver was null and nothing was
                // unregistered.
                v.removeOnAttachStateChangeListener(this)
            }
            4 -> { // NestedMenuPopup
                val preDrawListener = target as NestedMenuPopup
                val treeObserver = preDrawListener.treeObserver
                if (treeObserver != null) {
                    // Same steps as type 5, applied to a NestedMenuPopup.
                    if (!treeObserver.isAlive) {
                        preDrawListener.treeObserver = v.viewTreeObserver
                    }
                    preDrawListener.treeObserver.removeGlobalOnLayoutListener(
                        preDrawListener.globalLayoutListener
                    )
                }
                v.removeOnAttachStateChangeListener(this)
            }
            6 -> { // for emoji
                val emojiActivityWrapper = target as ComponentCallbacksHolder
                val ctx = v.context
                // Unregistering only while registered is true keeps repeated detaches from
                // unregistering twice.
                if (emojiActivityWrapper.registered) {
                    ctx.applicationContext.unregisterComponentCallbacks(
                        emojiActivityWrapper.callbacks
                    )
                    emojiActivityWrapper.registered = false
                }
            }
            8 -> { // HideBottomViewOnScrollBehavior
                val hideBehavior = target as HideBottomViewOnScrollBehavior<*>
                val onTouchExplorationStateChangeListener =
                    hideBehavior.h
                // h is passed to removeTouchExplorationStateChangeListener on g and then nulled
                // only when both are non-null; if g is null, h stays set.
                if (onTouchExplorationStateChangeListener != null) {
                    val accessibilityManager =
                        hideBehavior.g
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            onTouchExplorationStateChangeListener
                        )
                        hideBehavior.h = null
                    }
                }
            }
            9 -> { // HideViewOnScrollBehavior
                val hideBehavior = target as HideViewOnScrollBehavior<*>
                val onTouchExplorationStateChangeListener = hideBehavior.c
                // Same rule as type 8: c is removed from b and then nulled only when both are
                // non-null.
                if (onTouchExplorationStateChangeListener != null) {
                    val accessibilityManager = hideBehavior.b
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            onTouchExplorationStateChangeListener
                        )
                        hideBehavior.c = null
                    }
                }
            }
            else -> {
                val accessibilityDelegateHelper = target as EndIconLayout
                val touchExplorationStateListener =
                    accessibilityDelegateHelper.touchExplorationListener
                // Unlike types 8 and 9, the listener field is left set, so the fallback attach
                // branch can add it again on the next attach.
                if (touchExplorationStateListener != null) {
                    val accessibilityManager =
                        accessibilityDelegateHelper.accessibilityManager
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            touchExplorationStateListener
                        )
                    }
                }
            }
        }
    }

    private fun noopAttach(v: View) {
    }

    private fun noopDetach(v: View) {
    }

    private fun noopE(v: View) {
    }
    private fun noopF(v: View) {
    }
    private fun noopG(v: View) {
    }
    private fun noopH(v: View) {
    }
    private fun noopC(v: View) {
    }
    private fun noopD(v: View) {
    }

    /**
     * Wraps the state in a WeakReference so this listener does not keep the popup state reachable.
     */
    constructor(popupState: EmojiPopupState) : this(3, WeakReference(popupState))
}
