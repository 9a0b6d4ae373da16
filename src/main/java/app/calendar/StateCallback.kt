package app.calendar

/**
 * A button's action: hands the text held in [state] to [callback]. Kind 1 is the create button
 * of a title editor, kind 3 the send button of a ticket's comment field.
 */
class StateCallback(private val callback: dm.c_2, private val state: t2.u0_2<*>, private val kind: Int) : dm.a_2 {
    override fun a(): Any? {
        callback.invoke(state.value)
        return pl.a0_2.a
    }
}
