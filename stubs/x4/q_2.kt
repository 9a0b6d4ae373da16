package x4

import androidx.compose.ui.text.input.OffsetMapping

/** Compose ui-text OffsetMapping under its R8 name: s originalToTransformed, j transformedToOriginal. */
interface q_2 : OffsetMapping {
    fun s(offset: Int): Int = originalToTransformed(offset)

    fun j(offset: Int): Int = transformedToOriginal(offset)
}
