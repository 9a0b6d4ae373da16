package app.range

import androidx.compose.ui.text.TextRange

/** Compose's TextRange companion under an invented name: collapsed is TextRange.Zero. */
object TextRanges {
    val collapsed = TextRange.Zero
}
