package app.settings

/** Compose animation-core Transition under its R8 name. */
typealias j1_2 = androidx.compose.animation.core.Transition<*>
