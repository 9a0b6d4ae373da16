package app.async

/** kotlinx.coroutines' CoroutineScope under an invented name. */
typealias AsyncScope = kotlinx.coroutines.CoroutineScope
