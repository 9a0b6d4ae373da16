package app.text

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** Compose's TextFieldValue under an invented name: selection is its TextRange packed (start in the upper 32 bits, end in the lower). */
class TextValue(@JvmField val value: TextFieldValue) {
    val selection: Long get() = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
}

/** Compose's OffsetMapping under an invented name: toTransformed maps an offset of the original text. */
class OffsetMap(private val mapping: OffsetMapping) {
    fun toTransformed(offset: Int): Int = mapping.originalToTransformed(offset)
}

/** Compose's ImeOptions under an invented name. */
typealias ImeSettings = androidx.compose.ui.text.input.ImeOptions
