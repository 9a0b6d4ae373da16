package textrange

import androidx.compose.ui.text.TextRange

/** Compose's TextRange equality (its compiled equals-impl0). */
object TextRanges {
    @JvmStatic
    fun equal(a: TextRange, b: TextRange): Boolean = a == b
}
