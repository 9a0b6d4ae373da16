package w4

/** Compose ui-text FontListFontFamily. */
typealias l = androidx.compose.ui.text.font.FontListFontFamily

/** Compose ui-text Font. */
typealias y_2 = androidx.compose.ui.text.font.Font
