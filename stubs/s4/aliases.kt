package s4

/** Compose ui-text AnnotatedString. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
/** Compose ui-text AnnotatedString.Range. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
/** Compose ui-text TextLayoutResult. */
typealias k0_2 = androidx.compose.ui.text.TextLayoutResult
/** Compose ui-text LinkAnnotation.Url. */
typealias m_2 = androidx.compose.ui.text.LinkAnnotation.Url
/** Compose ui-text SpanStyle. */
typealias f0_2 = androidx.compose.ui.text.SpanStyle
/** Compose ui-text PlatformTextStyle. */
typealias w_2 = androidx.compose.ui.text.PlatformTextStyle
/** Compose ui-text LinkAnnotation.Url, as a link's type is tested. */
typealias l = androidx.compose.ui.text.LinkAnnotation.Url
