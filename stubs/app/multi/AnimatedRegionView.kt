package app.multi

/** media3-ui's DefaultTimeBar under an invented name (its scrubber animation: app.ui4's animationValue, invalidateBounds). */
typealias AnimatedRegionView = androidx.media3.ui.DefaultTimeBar
