package app.compose.state

/** Compose runtime MutableState under an invented name (the clickable's pressed interaction). */
typealias ItemKeyGetter = androidx.compose.runtime.MutableState<Any?>
