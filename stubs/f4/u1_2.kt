package f4

/** Compose ui MeasureScope under its R8 name. */
typealias u1_2 = androidx.compose.ui.layout.MeasureScope
