package app.input

import androidx.compose.runtime.Composable

/** Slots of a text field for compiled callers. */
object TextFieldLambdas {
    /** The label of the text field app.ui4.ComposeContentLambda's last kind shows; the code gives it no text. */
    @JvmField
    val labelContent: @Composable () -> Unit = {}
}
