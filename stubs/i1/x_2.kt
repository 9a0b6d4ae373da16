package i1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Compose animation easings under their short names; c is LinearEasing. */
object x_2 {
    @JvmField
    val c: Easing = LinearEasing
}
