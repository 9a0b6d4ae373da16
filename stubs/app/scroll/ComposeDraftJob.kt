package app.scroll

/** Compose foundation ScrollScope under an invented name (scrollBy(delta) gives the delta consumed). */
typealias ComposeDraftJob = androidx.compose.foundation.gestures.ScrollScope
