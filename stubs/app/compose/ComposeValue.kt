package app.compose

/**
 * A Compose value under a readable name. Its one caller stores it as a text draft in a state;
 * taken to be ui-text's TextFieldValue (a guess from that use).
 */
typealias ComposeValue = androidx.compose.ui.text.input.TextFieldValue
