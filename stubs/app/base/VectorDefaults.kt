package app.base

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Compose's vector defaults. */
object VectorDefaults {
    val defaultFillType = DefaultFillType
}
