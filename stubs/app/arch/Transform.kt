package app.arch

/** Guava's Function under an invented name: maps one value to another. */
typealias Transform = com.google.common.base.Function<Any?, Any?>
