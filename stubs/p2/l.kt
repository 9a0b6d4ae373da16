package p2

import androidx.compose.animation.core.AnimationSpec

/**
 * The move of a time-picker state (p2.n_2) to the target angle, run as the block of its mutex
 * (p2.n_2.g): animates the state's angle (f), with the spec when one is given.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun l(state: n_2, target: Float, spec: Any?, completion: Any?, kind: Int): suspend () -> Any? =
    { state.f.c(target, spec as AnimationSpec<*>?) }
