package app.compose.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** WindowInsets.getLeft under its R8 name (q1.g2_2 is WindowInsets). */
fun WindowInsets.a(density: Density, layoutDirection: LayoutDirection): Int = getLeft(density, layoutDirection)

/** WindowInsets.getRight under its R8 name. */
fun WindowInsets.c(density: Density, layoutDirection: LayoutDirection): Int = getRight(density, layoutDirection)
