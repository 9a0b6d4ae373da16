package app.flow

/** kotlinx.coroutines' MutableStateFlow(value) factory under an invented name. */
object StateFlows {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow = MutableStateFlow(value)
}
