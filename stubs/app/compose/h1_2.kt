package app.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * Compose ui 1.9's Placeable.PlacementScope under its R8 name (the bridge step makes the real scopes this type):
 * g places with a z-index (h0, from e5.c_2, rounds Dp to px), s its motion-frame-of-reference flag (a private field, set by
 * reflection); j place, m placeRelative, q placeRelativeWithLayer, r placeWithLayer, l place at an IntOffset.
 */
interface h1_2 : e5.c_2 {
    fun g(placeable: Placeable, x: Int, y: Int, zIndex: Float) =
        with(this as Placeable.PlacementScope) { placeable.place(x, y, zIndex) }

    var s: Boolean
        get() = motionFlag.getBoolean(this)
        set(value) = motionFlag.setBoolean(this, value)

    companion object {
        private val motionFlag by lazy {
            Placeable.PlacementScope::class.java.getDeclaredField("motionFrameOfReferencePlacement")
                .apply { isAccessible = true }
        }

        @JvmStatic
        fun j(scope: h1_2, placeable: Placeable, x: Int, y: Int) = with(scope as Placeable.PlacementScope) { placeable.place(x, y) }

        @JvmStatic
        fun m(scope: h1_2, placeable: Placeable, x: Int, y: Int) =
            with(scope as Placeable.PlacementScope) { placeable.placeRelative(x, y) }

        @JvmStatic
        fun q(scope: h1_2, placeable: Placeable, x: Int, y: Int) =
            with(scope as Placeable.PlacementScope) { placeable.placeRelativeWithLayer(x, y) }

        /** placeWithLayer's default-argument form: mask bit 8 leaves the layer block out. */
        @JvmStatic
        fun r(scope: h1_2, placeable: Placeable, x: Int, y: Int, layerBlock: (GraphicsLayerScope.() -> Unit)?, mask: Int) =
            with(scope as Placeable.PlacementScope) {
                if (layerBlock == null || mask and 8 != 0) placeable.placeWithLayer(x, y) else placeable.placeWithLayer(x, y, layerBlock = layerBlock)
            }

        @JvmStatic
        fun l(scope: h1_2, placeable: Placeable, offset: Long) =
            with(scope as Placeable.PlacementScope) { placeable.place(IntOffset(offset)) }
    }
}
