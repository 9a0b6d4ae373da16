package widgets

/** A button label's text colour (app.chat.ui.ComposeContentLambda kind 1); its size, 0 (unspecified), is the text style's own. */
class ButtonTextStyle(@JvmField val color: Long) {
    companion object {
        val fontSize: Long = 0L
    }
}
