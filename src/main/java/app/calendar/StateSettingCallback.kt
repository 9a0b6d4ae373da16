/*
 * Wraps a callback so it also updates a Compose state: for kind 0 a String is stored before the
 * callback runs, otherwise a TalkMessage is passed on first and the state is cleared afterwards.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.talk.TalkMessage

internal class StateSettingCallback(
    val callback: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as String
                state.value = value
                callback(value)
            }

            else -> {
                val value = p1 as TalkMessage
                callback(value)
                state.value = null
            }
        }
    }
}
