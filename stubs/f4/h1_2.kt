package f4

import androidx.compose.ui.layout.Placeable

/** Compose ui Placeable.PlacementScope under its R8 name: j (static) is place(placeable, x, y), g place(placeable, x, y, zIndex). */
abstract class h1_2 : Placeable.PlacementScope() {
    fun g(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

    companion object {
        @JvmStatic
        fun j(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }
    }
}
