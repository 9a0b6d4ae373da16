package app.base

/** Compose runtime MutableIntState under a readable name (the counters and ids the menu handler bumps or sets). */
typealias CountingStack = androidx.compose.runtime.MutableIntState
