package app.talk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Arrangement.Horizontal's spacing in dp (a) and arrange (b), under their R8 names. */
fun Arrangement.Horizontal.a(): Float = spacing.value

fun Arrangement.Horizontal.b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(this) { density.arrange(totalSize, sizes, layoutDirection, outPositions) }
