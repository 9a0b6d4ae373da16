package scroll

/** Compose foundation's ScrollScope. */
typealias AnimationTarget = androidx.compose.foundation.gestures.ScrollScope
