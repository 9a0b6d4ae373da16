package app.shared

import androidx.compose.runtime.MutableState

/** An action over a captured value and a state; kind 3 (a files grid cell's menu mark) puts the item into the state. */
class ItemStateAction(private val kind: Int, private val value: Any?, private val state: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            3 -> (state as MutableState<Any?>).value = value
        }
        return Unit
    }
}
