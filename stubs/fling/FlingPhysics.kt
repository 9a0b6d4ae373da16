@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package fling

import android.view.ViewConfiguration
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.FlingCalculator
import androidx.compose.ui.unit.Density
import kotlin.math.ln

/** Compose animation's internal AndroidFlingSpline (flingPosition, deceleration). */
typealias FlingSpline = AndroidFlingSpline

/**
 * Stand-in for Compose animation's internal FlingCalculator, whose friction and physical coefficient are private:
 * callers set them as fields; deceleration and flingInfo hand on to AndroidFlingSpline and FlingCalculator.
 */
class FlingPhysics {
    @JvmField var friction = 0f
    @JvmField var physicalCoefficient = 0f

    fun deceleration(velocity: Float): Double = AndroidFlingSpline.deceleration(velocity, friction * physicalCoefficient)

    // FlingCalculator derives its coefficient as density * 386.0878 * 160 * 0.84.
    fun flingInfo(velocity: Float): FlingInfo =
        FlingCalculator(friction, Density(physicalCoefficient / (386.0878f * 160.0f * 0.84f))).flingInfo(velocity)
            .let { FlingInfo(it.initialVelocity, it.distance, it.duration) }
}

/** FlingCalculator.FlingInfo's values (the class is internal in the library, so callers in other files cannot read it). */
class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)

/** AndroidFlingSpline.FlingResult's values, for the same reason. */
class FlingPosition(val distanceCoefficient: Float, val velocityCoefficient: Float)

/** FlingCalculator's private DecelerationRate. */
object DecelerationConstants {
    @JvmField val rate = (ln(0.78) / ln(0.9)).toFloat()
}

/** Compose animation's platformFlingScrollFriction (ViewConfiguration's scroll friction). */
object FrictionConstants {
    @JvmField val friction = ViewConfiguration.getScrollFriction()
}
