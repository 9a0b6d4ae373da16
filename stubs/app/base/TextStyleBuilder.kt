package app.base

import androidx.compose.ui.text.style.TextAlign

/** Compose TextAlign from its int value (3 is Center). */
fun TextStyleBuilder(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
