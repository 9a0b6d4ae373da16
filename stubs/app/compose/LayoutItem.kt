package app.compose

/** Compose UI's Ruler under an invented name (the rulers a merged ruler's calculation reads: MeasureLambda). */
typealias LayoutItem = androidx.compose.ui.layout.Ruler
