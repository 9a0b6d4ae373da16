package app.typography

/** Compose ui-text's TextStyle under a readable name. */
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
