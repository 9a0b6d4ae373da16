package graphics

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Stand-in for Compose UI's graphics-layer scope: the shape, clip and size a layer's outline is built from. */
class LayerScope(var density: Density) {
    var shape: Shape = RectangleShape
    var clip = false
    var size: Size = Size.Unspecified
    var layoutDirection = LayoutDirection.Ltr
    var outline: Outline? = null
}
