package o2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** Material ripple's defaults: a is the state layer's default tween (15 ms, linear). */
object f_2 {
    @JvmField
    val a: AnimationSpec<Float> = TweenSpec(15, 0, LinearEasing)
}
