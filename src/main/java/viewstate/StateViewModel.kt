package viewstate

/** A view model whose [state] is posted its three values in turn (the dispatcher's kind 7). */
interface StateViewModel {
    val state: State

    fun primaryValue(): Any?

    fun secondaryValue(): Any?

    fun tertiaryValue(): Any?

    /** Where the values are posted. */
    fun interface State {
        fun post(value: Any?)
    }
}
