package app.filesystem

/** Compose foundation's LazyDsl items(list) contentType wrapper with the default contentType (null) under an invented name. */
typealias ItemKeyLambda = cu.x_2
