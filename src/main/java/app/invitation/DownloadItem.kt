package app.invitation

/** InvitationViewModel.errorState's start value: no error reported yet. */
class DownloadItem private constructor() {
    companion object {
        @JvmField
        val EMPTY = DownloadItem()
    }
}
