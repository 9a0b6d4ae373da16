package h3

/** Modifier.Element (Compose UI). */
typealias p_2 = androidx.compose.ui.Modifier.Element
