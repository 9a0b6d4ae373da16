@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem

/** Foundation's TextContextMenuItem under its R8 name (the real class descends from it, build/bridge.txt): b is its label. */
abstract class d_2(key: Any) : TextContextMenuComponent(key) {
    val b: String get() = (this as TextContextMenuItem).label
}
