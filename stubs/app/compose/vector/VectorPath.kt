package app.compose.vector

/** Compose's vector defaults (app.base.VectorDefaults) under this package's name. */
typealias VectorPath = app.base.VectorDefaults
