/*
 * Finds the e0_2 owner for a composition by trying three sources in order: the value provided
 * through localDispatcherOwner, a tag on views starting at the composition's view, and then the
 * composition's context chain. The first non-null match wins; otherwise the result is null.
 */
package app.chat

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composer
import app.compat.e0_2
import ru.torvanex.pelrotra.mobile.R
import t2.ComposerImpl

/**
 * Defaults to null, so lookups fall through to the view and context searches unless an owner is
 * provided.
 */
val localDispatcherOwner = t2.a0_2<e0_2?> { null }

/**
 * Returns the provided dispatcher owner, else the one tagged on the view tree,
 * else the first context in the wrapper chain that is one.
 */
fun findDispatcherOwner(composer: Composer): e0_2? {
    val composerImpl = composer as ComposerImpl
    var owner = composerImpl.j(localDispatcherOwner) as e0_2?
    if (owner == null) {
        composerImpl.c0(1208426157)
        var view: View? = composerImpl.j(i4.o0_2.f) as View
        while (view != null) {
            owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? e0_2
            if (owner != null) {
                break
            }
            // Moves to the next view given by tr.o_2.o; a result that is not a View ends the
            // search.
            view = tr.o_2.o(view) as? View
        }
        composerImpl.p(false)
    } else {
        composerImpl.c0(1208423708)
        composerImpl.p(false)
    }
    if (owner == null) {
        composerImpl.c0(1208428160)
        var current = composerImpl.j(i4.o0_2.b) as Context?
        var result: Context? = null
        // Only ContextWrapper instances are tested, and the walk stops at the first context that
        // is not one.
        while (current is ContextWrapper) {
            if (current is e0_2) {
                result = current
                break
            }
            current = current.baseContext
        }
        val contextOwner = result as e0_2?
        composerImpl.p(false)
        return contextOwner
    }
    composerImpl.c0(1208423789)
    composerImpl.p(false)
    return owner
}
