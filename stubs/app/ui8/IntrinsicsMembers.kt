package app.ui8

import androidx.compose.ui.text.MultiParagraphIntrinsics

/** MultiParagraphIntrinsics.maxIntrinsicWidth under its R8 name (TextLayoutMeasurePolicy's text layout and intrinsic width). */
fun MultiParagraphIntrinsics.d(): Float = maxIntrinsicWidth
