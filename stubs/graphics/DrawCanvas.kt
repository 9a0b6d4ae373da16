package graphics

/** Compose's graphics Canvas under the name the draw scope code uses. */
typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
