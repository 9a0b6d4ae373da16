package f4

/** Compose ui IntrinsicMeasureScope under its R8 name. */
typealias r_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
