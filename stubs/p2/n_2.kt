package p2

import androidx.compose.foundation.MutatorMutex

/**
 * Material 3's analog time-picker state (internal): a is the selection (e() its index: 0 hour,
 * 1 minute), d and e the hour and minute angles, f the animated angle, h the angle an animation ends on, d(1) selects
 * the minutes, g the mutex its moves run under, j(angle) its private normalize (the angle within 0..2π).
 * Nothing in the build makes one.
 */
abstract class n_2 {
    abstract val a: Selection
    abstract val d: Float
    abstract val e: Float
    abstract val f: i1.c_2
    abstract val g: MutatorMutex

    abstract fun h(angle: Float): Float

    abstract fun d(selection: Int)

    /** The clock dial's current size in pixels (k1.b_2's selector drawing). */
    abstract fun i(): Float

    /** The selector's centre, a packed DpOffset. */
    abstract fun selectorPos(): Long

    /** Sets the hour (app.call.SuspendTask kind 16). */
    abstract fun a(hour: Int)

    /** Sets the minute. */
    abstract fun b(minute: Int)

    companion object {
        @JvmStatic fun j(angle: Float): Float {
            val normalized = angle % (2 * Math.PI)
            return (if (normalized < 0) normalized + 2 * Math.PI else normalized).toFloat()
        }
    }

    fun interface Selection {
        fun e(): Int
    }
}
