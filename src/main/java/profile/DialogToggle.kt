package profile

/** Closes the account menu whose closed flag is [state] (true closes it, as SetTrueAction does) (ScreenLambda kind 1, the user card's dismiss). */
class DialogToggle(private val state: t2.d1_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
