package j2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Foundation's TextFieldSelectionManager (internal) as a small working copy: [d] is the text
 * field's state, [value] its text and selection; l is the position of the start or end handle in
 * the field, packed as two Float bit patterns (x high, y low).
 */
class x0_2 {
    @JvmField var d: y1.m0_2? = null
    @JvmField var value = TextFieldValue()
    @JvmField var offsetMapping: OffsetMapping = OffsetMapping.Identity

    fun l(isStartHandle: Boolean): Long {
        val layout = d?.layoutResult ?: return Offset.Unspecified.packed()
        val selection = value.selection
        val offset = offsetMapping.originalToTransformed(if (isStartHandle) selection.start else selection.end)
            .coerceIn(0, layout.layoutInput.text.length)
        val line = layout.getLineForOffset(offset)
        val x = layout.getHorizontalPosition(offset, true)
        return Offset(x, layout.getLineBottom(line)).packed()
    }

    private fun Offset.packed(): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}
