package app.background2

import androidx.compose.runtime.State
import androidx.compose.ui.platform.WindowInfo

/** Compose ui WindowInfoImpl under its R8 name (the bridge step puts it on the real class): a its window-focused state. */
interface y1_2 : WindowInfo {
    val a: State<Boolean>
        get() = object : State<Boolean> {
            override val value: Boolean get() = isWindowFocused
        }
}
