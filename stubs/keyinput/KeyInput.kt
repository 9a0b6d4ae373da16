package keyinput

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Compose ui's KeyEvent (a wrapped platform KeyEvent) under an invented name. */
typealias KeyInput = androidx.compose.ui.input.key.KeyEvent

/** Compose ui's KeyEvent.type for a platform key event, as KeyEventType's int: 0 unknown, 1 key up, 2 key down. */
object KeyEvents {
    @JvmStatic
    fun typeOf(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
