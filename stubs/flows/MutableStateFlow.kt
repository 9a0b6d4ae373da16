package flows

/** kotlinx.coroutines' MutableStateFlow under an invented name: a state flow holding one value (handing on to the library's). */
class MutableStateFlow(initialValue: Any?) :
    kotlinx.coroutines.flow.MutableStateFlow<Any?> by kotlinx.coroutines.flow.MutableStateFlow(initialValue)
