/*
 * Routes OffsetMapping's two conversions to unmapPosition and mapPosition.
 */
package mapping

import androidx.compose.ui.text.input.OffsetMapping

/** Compose's OffsetMapping: [unmapPosition] is originalToTransformed, [mapPosition] transformedToOriginal. */
interface PositionMapping : OffsetMapping {
    fun mapPosition(i: Int): Int

    fun unmapPosition(i: Int): Int

    override fun originalToTransformed(offset: Int): Int = unmapPosition(offset)

    override fun transformedToOriginal(offset: Int): Int = mapPosition(offset)
}
