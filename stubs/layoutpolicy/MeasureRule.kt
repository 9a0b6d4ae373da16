package layoutpolicy

/** Compose's MeasurePolicy under an invented name. */
typealias MeasureRule = androidx.compose.ui.layout.MeasurePolicy
