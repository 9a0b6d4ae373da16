package app.board

import androidx.compose.ui.graphics.Color

/** A Deck colour ("31CC7C", with or without "#", or AARRGGBB) as a Color; null when it is not one. */
fun parseHexColor(value: String?): Color? {
    val hex = value?.trim()?.removePrefix("#") ?: return null
    if (hex.length != 6 && hex.length != 8) return null
    val bits = hex.toLongOrNull(16) ?: return null
    return Color(if (hex.length == 6) 0xFF000000L or bits else bits)
}
