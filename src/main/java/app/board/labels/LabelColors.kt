package app.board.labels

import androidx.compose.ui.graphics.Color
import app.board.parseHexColor

/** A deck label's colour (hex, without or with '#') as a Compose colour's packed value; light gray when unreadable, as DeckLabelContent shows it. */
object LabelColors {
    @JvmStatic
    fun toComposeColor(hex: String): Long = (parseHexColor(hex) ?: Color.LightGray).value.toLong()
}
