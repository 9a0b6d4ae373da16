package widgets

import androidx.compose.ui.unit.TextUnit

/** A button label's text colour (app.chat.ui.ComposeContentLambda kind 1); its size is the text style's own. */
class ButtonTextStyle(@JvmField val color: Long) {
    companion object {
        val fontSize: Long = TextUnit.Unspecified.packedValue
    }
}
