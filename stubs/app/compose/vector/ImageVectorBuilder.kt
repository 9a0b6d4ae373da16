package app.compose.vector

/** Compose's ImageVector.Builder in compiled form (app.base.ImageVectorBuilder) under this package's name. */
typealias ImageVectorBuilder = app.base.ImageVectorBuilder
