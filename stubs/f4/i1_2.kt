package f4

import androidx.compose.ui.layout.Placeable

/** Compose ui Placeable under its R8 name: s is width, X height. */
abstract class i1_2 : Placeable() {
    val s: Int get() = width

    val X: Int get() = height
}
