package x1

import androidx.compose.ui.graphics.Shape

/** Compose foundation CornerBasedShape under a readable name. */
interface CornerShape : Shape
