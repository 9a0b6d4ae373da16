package app.calendar

/**
 * A button's action: hands the text held in [state] to [callback]. Kind 1 is the create button
 * of a title editor, kind 3 the send button of a ticket's comment field, kind 11 the create button
 * of the subtask dialog.
 */
class StateCallback(private val callback: Function1<*, *>, private val state: androidx.compose.runtime.State<*>, private val kind: Int) : dm.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        (callback as (Any?) -> Any?).invoke(state.value)
        return Unit
    }
}
