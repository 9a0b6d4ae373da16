package app.coroutines

/** kotlinx.coroutines' FlowCollector under an invented name. */
typealias CoroutineState = kotlinx.coroutines.flow.FlowCollector<Any?>
