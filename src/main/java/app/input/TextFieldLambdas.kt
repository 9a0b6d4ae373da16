package app.input

import androidx.compose.runtime.Composable

/** Slots of a text field for compiled callers. */
object TextFieldLambdas {
    /** The label of the text field app.ui4.ComposeContentLambda's last kind shows; nothing in the sources builds that kind, so the field's purpose is unknown and it has no label. */
    @JvmField
    val labelContent: @Composable () -> Unit = {}
}
