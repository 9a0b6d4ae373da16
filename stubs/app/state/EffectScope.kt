package app.state

/** Compose runtime DisposableEffectScope under a readable name. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
