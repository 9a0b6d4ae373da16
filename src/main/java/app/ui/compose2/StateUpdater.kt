package app.ui.compose2

/**
 * A text field's value-change callback: each new value goes into [state]. Kind 10 is the title of
 * a new ticket, kind 16 a comment on an open one; both store the text as typed.
 */
class StateUpdater(private val state: t2.u0_2<*>, private val kind: Int) : dm.c_2 {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as t2.u0_2<Any?>).value = value
        return Unit
    }
}
