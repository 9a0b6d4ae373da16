package app.actions

/** An update applied to a state object (HttpTransportBackend kinds 0 and 1). */
interface StateAction {
    fun invoke(state: Any?)
}
