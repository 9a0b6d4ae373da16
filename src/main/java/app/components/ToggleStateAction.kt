package app.components

/** Kind 5: flips the Boolean in [state] (the text button of TalkLambdaDispatcher kind 6). */
class ToggleStateAction(private val state: t2.d1_2, @JvmField val kind: Int) : dm.a_2 {
    override fun a(): Any {
        state.value = !(state.value as Boolean)
        return Unit
    }
}
