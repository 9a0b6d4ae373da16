package f4

/** Compose ui MeasureResult under its R8 name. */
typealias u0_2 = androidx.compose.ui.layout.MeasureResult
