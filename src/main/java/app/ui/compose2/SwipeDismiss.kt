/*
 * Gives a StateHolder, created in SwipeDismissBox, to its content through dismissLocal, so that
 * SwipeDismiss inside the box can read it and pass a DismissEffect built from visible, state and
 * onDismiss to t2.q_2.e. Outside a box, SwipeDismiss does nothing. swipeToDismiss adds a pointer
 * handler that runs swipeDismissFling with a fraction chosen from defaults.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import t2.ComposerImpl

/** Swipe-dismiss state of the enclosing [SwipeDismissBox]; null outside of one. */
val dismissLocal = t2.a0_2<StateHolder?> { null }

fun SwipeDismiss(
    visible: Boolean,
    onDismiss: () -> Any?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.e0(1363618734)
    var dirty = (if (composerImpl.g(visible)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
    }
    // Skips only when dirty and 0x13 is 18, meaning the 2 and 16 values are set and bit 0 is
    // clear, and F() returns true.
    if ((dirty and 0x13) == 18 && composerImpl.F()) {
        composerImpl.W()
    } else {
        val state = composerImpl.j(dismissLocal) as StateHolder?
        if (state == null) {
            composerImpl.t()?.d = { nextComposer: Composer, _: Int ->
                SwipeDismiss(visible, onDismiss, nextComposer, t2.q_2.J(changed or 1))
            }
            return
        }
        // The effect is rebuilt when visible set 4, onDismiss set 32, or h(state) returns true.
        val invalid = ((dirty and 0xe) == 4) or composerImpl.h(state) or ((dirty and 0x70) == 32)
        var effect = composerImpl.Q()
        if (invalid || effect === t2.l.a) {
            effect = DismissEffect(visible, state, onDismiss, 0)
            composerImpl.n0(effect)
        }
        t2.q_2.e(visible, state, onDismiss, effect as DismissEffect, composerImpl)
    }
    composerImpl.t()?.d = { nextComposer: Composer, _: Int ->
        SwipeDismiss(visible, onDismiss, nextComposer, t2.q_2.J(changed or 1))
    }
}

fun SwipeDismissBox(
    onSwipeDismiss: () -> Unit,
    modifier: Modifier,
    content: b3.j_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.e0(-781226835)
    if ((((if (composerImpl.h(onSwipeDismiss)) 4 else 2) or changed) and 0x93) == 146 && composerImpl.F()) {
        composerImpl.W()
    } else {
        var remembered = composerImpl.Q()
        if (remembered === t2.l.a) {
            remembered = StateHolder()
            composerImpl.n0(remembered)
        }
        val state = remembered as StateHolder
        // Provides the state through dismissLocal so that SwipeDismiss inside content can find
        // it.
        t2.q_2.a(
            dismissLocal.a(state),
            b3.k.c(1536630765, SwipeDismissContent(modifier, onSwipeDismiss, state, content, 0), composerImpl),
            composerImpl,
            56
        )
    }
    composerImpl.t()?.d = { nextComposer: Composer, _: Int ->
        SwipeDismissBox(onSwipeDismiss, modifier, content, nextComposer, t2.q_2.J(changed or 1))
    }
}

/** Bit 0 of [defaults] selects the default [enabled], bit 1 the default dismiss fraction. */
fun swipeToDismiss(modifier: Modifier, onDismiss: () -> Any?, enabled: Boolean, defaults: Int): Modifier {
    // For example, defaults = 3 forces enabled and fraction 0.24, while defaults = 0 keeps enabled
    // as given and uses 1.0. swipeDismissFling turns this into a sink of (1 - fraction) * width,
    // so on a 1000 px wide area 0.24 gives 760 and 1.0 gives 0.
    val isEnabled = if ((defaults and 1) != 0) true else enabled
    val fraction = if ((defaults and 2) != 0) 0.24f else 1.0f
    // When disabled, the modifier comes back unchanged and no pointer handler is added.
    if (!isEnabled) {
        return modifier
    }
    val handler = b4.n0_2 { swipeDismissFling(fraction, onDismiss) }
    return modifier.then(b4.m0_2(Unit, null, handler, 6))
}
