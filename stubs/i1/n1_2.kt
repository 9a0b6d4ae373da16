@file:JvmName("TweenSpecs")

package i1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/**
 * Compose's TweenSpec for a Float, as its compiled default-argument constructor is called: [mask] 2
 * leaves the delay at its default, 0.
 */
@Suppress("UNUSED_PARAMETER")
fun n1_2(durationMillis: Int, easing: Easing, mask: Int): TweenSpec<Float> =
    TweenSpec(durationMillis, 0, easing)
