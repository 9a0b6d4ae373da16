/*
 * Compares by identity, so two of these with the same space and alignment are unequal, unlike
 * spacedBy's arrangements, which compare by value.
 */
package q1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose foundation-layout Arrangement.spacedBy(space) (HorizontalOrVertical): without an alignment it is
 * the real spacedBy; with one, the spaced group is moved by alignment(room left, direction).
 */
class g_2(private val space: Float, private val alignment: ((Int, LayoutDirection) -> Int)?) : Arrangement.HorizontalOrVertical {
    constructor(space: Int, alignment: (Int, LayoutDirection) -> Int) : this(space.toFloat(), alignment)

    private val spaced = Arrangement.spacedBy(Dp(space))

    override val spacing: Dp get() = Dp(space)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        with(spaced) { arrange(totalSize, sizes, layoutDirection, outPositions) }
        shift(totalSize, sizes, layoutDirection, outPositions)
    }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        with(spaced) { arrange(totalSize, sizes, outPositions) }
        shift(totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }

    private fun shift(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        val align = alignment ?: return
        if (sizes.isEmpty()) return
        val start = outPositions.indices.minOf { outPositions[it] }
        val end = outPositions.indices.maxOf { outPositions[it] + sizes[it] }
        val room = totalSize - (end - start)
        if (room <= 0) return
        val move = align(room, layoutDirection) - start
        for (i in outPositions.indices) outPositions[i] += move
    }
}
