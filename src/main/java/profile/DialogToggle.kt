package profile

/** Closes the dialog whose shown flag is [state] (ScreenLambda kind 1, the user card's dismiss). */
class DialogToggle(private val state: t2.d1_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
