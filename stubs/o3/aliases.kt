package o3

/** Compose ui-graphics Shape. */
typealias l0_2 = androidx.compose.ui.graphics.Shape
/** Compose ui-graphics GraphicsLayerScope. */
typealias i0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
