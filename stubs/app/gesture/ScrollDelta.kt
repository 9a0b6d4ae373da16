package app.gesture

/** Compose ui-unit's Velocity under an invented name: the velocity a mouse-wheel scroll stopped with. */
typealias ScrollDelta = androidx.compose.ui.unit.Velocity
