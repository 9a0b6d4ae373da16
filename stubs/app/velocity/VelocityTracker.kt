package app.velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** Compose's VelocityTracker1D under an invented name; addSample is addDataPoint, calculate
 * calculateVelocity(maximumVelocity). */
class VelocityTracker {
    @JvmField
    val tracker = VelocityTracker1D(false)

    fun addSample(value: Float, timeMillis: Long) = tracker.addDataPoint(timeMillis, value)

    fun calculate(maximumVelocity: Float): Float = tracker.calculateVelocity(maximumVelocity)
}
