package app.flow

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' read-only view of a MutableStateFlow (asStateFlow). */
class StateFlowView<T>(flow: StateFlow<T>) : StateFlow<T> by flow
