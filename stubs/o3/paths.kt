package o3

/** Compose ui-graphics Path. */
typealias h_2 = androidx.compose.ui.graphics.Path

/** Compose ui-graphics Brush. */
typealias n_2 = androidx.compose.ui.graphics.Brush

/** Compose ui-graphics Outline.Generic (its path is f, see k1's DrawCalls). */
typealias d0_2 = androidx.compose.ui.graphics.Outline.Generic
