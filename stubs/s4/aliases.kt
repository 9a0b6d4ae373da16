package s4

/** Compose ui-text AnnotatedString. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
/** Compose ui-text AnnotatedString.Range. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
