package j2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors

/** Compose foundation's LocalTextSelectionColors under its R8 name. */
object e1_2 {
    @JvmField val a = LocalTextSelectionColors
}

/** Compose foundation's TextSelectionColors. */
typealias d1_2 = TextSelectionColors

/** TextSelectionColors.handleColor as the packed colour value. */
val TextSelectionColors.a: Long get() = handleColor.value.toLong()
