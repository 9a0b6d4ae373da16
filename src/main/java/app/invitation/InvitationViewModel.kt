package app.invitation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.InvitationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import users.ConversationUser
import kotlinx.coroutines.flow.StateFlow

class InvitationViewModel constructor(
    val repository: InvitationRepository
) : ViewModel() {
    val uiState = MutableLiveData(AccountSettings.DEFAULT)

    private val mutableState = MutableStateFlow(MailAttachment.EMPTY)
    /**
     * Exposed as a read-only StateFlow so only this view model can emit new values.
     */
    val state: StateFlow<MailAttachment> = mutableState
    val errorState = MutableLiveData(DownloadItem.EMPTY)
    val invitationState = MutableLiveData<Any>()

    /**
     * Has the repository load [user]'s invitations (the account menu's refresh, c_2 kind 12) into [state] as a
     * SetOption of them; a failed fetch leaves [state] as it was.
     */
    suspend fun load(user: ConversationUser) {
        try {
            mutableState.value = SetOption(ArrayList(repository.load(user) as List<*>))
        } catch (e: Exception) {
            Log.w(TAG, "Invitations not loaded: ${e.message}")
        }
    }

    companion object {
        // simpleName is nullable, so TAG may be null.
        val TAG = InvitationViewModel::class.simpleName
    }
}
