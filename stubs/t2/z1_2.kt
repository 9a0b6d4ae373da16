package t2

/** Compose runtime SkippableUpdater (boxed) under its R8 name; its field a (the composer) is app.compose's extension. */
typealias z1_2 = androidx.compose.runtime.SkippableUpdater<*>
