package app.compose.paths

/** Compose's PathBuilder (app.base.VectorPath) under this package's name. */
typealias IconPathBuilder = app.base.VectorPath
