package app.compose

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/** Compose's OnGloballyPositionedNode (Modifier.onGloballyPositioned) under the name app.compose gives it: [observer] gets the coordinates. */
class CameraInfoHolder : Node(), GlobalPositionAwareModifierNode {
    lateinit var observer: dm.c_2

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        observer.invoke(coordinates)
    }
}
