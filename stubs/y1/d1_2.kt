package y1

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Compose foundation's TextFieldScrollerPosition (internal there), a small working copy: a text
 * field's scroll offset ([a]), its largest offset ([b]) and its scroll orientation ([f]).
 */
class d1_2(orientation: Orientation = Orientation.Vertical, initial: Float = 0f) {
    @JvmField val a = FloatCell(initial)
    @JvmField val b = FloatCell(0f)
    @JvmField val f: MutableState<Orientation> = mutableStateOf(orientation)

    /** A MutableFloatState under its R8 member names: w reads, x writes. */
    class FloatCell(initial: Float) {
        private val state = mutableFloatStateOf(initial)
        fun w(): Float = state.floatValue
        fun x(value: Float) { state.floatValue = value }
    }
}
