package actions

import roomcreation.RoomViewModel

/** The set-password dialog's "remove password" button (ScreenLambda's last branch): clears the password, then closes. */
class ViewModelCallback(private val kind: Int, private val viewModel: RoomViewModel, private val onDismiss: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        viewModel.passwordState.value = ""
        viewModel.isPasswordSet.value = false
        onDismiss()
    }
}
