@file:JvmName("o0_2")

package o3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose ui-graphics SolidColor. */
typealias o0_2 = SolidColor

/** SolidColor(color) from a packed color. */
fun o0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
