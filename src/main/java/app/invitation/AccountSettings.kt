package app.invitation

/** The invitation action's state before any answer was given (InvitationViewModel.uiState's start). */
class AccountSettings private constructor() : ContentOption {
    companion object {
        @JvmField
        val DEFAULT = AccountSettings()
    }
}
