package app.imagekey

/** Coil's Keyer (the memory cache key of a request's data) under a readable name. */
typealias KeyFetcher<T> = coil.key.Keyer<T>
