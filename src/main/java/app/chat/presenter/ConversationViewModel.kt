package app.chat.presenter

import androidx.lifecycle.MutableLiveData
import accounts.UserAccount
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chats.ConversationRefreshTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import users.User
import utils.ApiUtils

/**
 * The conversation info screen's view model: the room ([roomState]) and the server's capabilities
 * ([capabilitiesState]) as their loads post them (app.support.MultiRoleDelegate kinds 6 and the
 * room result; [EventAction.ERROR] when the capabilities can't be had).
 */
class ConversationViewModel : ViewModel() {
    /** The room's details, and whether making it public or private worked (shareLink). */
    val roomState = androidx.lifecycle.q0<Any?>()

    /** The results of ChatActionCoroutine's kinds 0 to 3 as they post them. */
    val addBanResult = androidx.lifecycle.q0<Any?>()
    val profileResult = androidx.lifecycle.q0<Any?>()
    val bansResult = androidx.lifecycle.q0<Any?>()
    val unbanResult = androidx.lifecycle.q0<Any?>()

    /** The screen's requests, under the names its coroutines use. */
    val invitationRepository = RoomRequests()
    val repository: RoomRequests get() = invitationRepository

    val capabilitiesState = MutableLiveData<RoomDetailsResult>()

    /**
     * Archives room [token] of [user] on the server (POST .../room/{token}/archive), in compiled
     * suspend form as the conversation dialog's coroutine (app.background.SuspendTask kind 6) calls
     * it: [continuation] last, COROUTINE_SUSPENDED while the request runs. Fails with IOException.
     */
    fun archiveConversation(user: User, token: String, continuation: Continuation<Any?>): Any? =
        setArchived(user, token, true, continuation)

    /** Takes room [token] of [user] out of the archive (DELETE .../room/{token}/archive); as [archiveConversation]. */
    fun unarchiveConversation(user: User, token: String, continuation: Continuation<Any?>): Any? =
        setArchived(user, token, false, continuation)

    private fun setArchived(user: User, token: String, archived: Boolean, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            val url = ApiUtils.getConversationApiUrl(4, user.baseUrl) + "/room/" + token + "/archive"
            repository.api.send(ApiUtils.getCredentials(user.username, user.token), url, if (archived) "POST" else "DELETE")
            Unit
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Reloads the room [roomState] holds for [account] (SuspendTask kind 25) as ConversationRefreshTask does; nothing without one. */
    fun reload(account: UserAccount) {
        val token = (roomState.value as? ConversationState)?.conversationModel?.token ?: return
        viewModelScope.launch { ConversationRefreshTask(this@ConversationViewModel, token, account, null).invoke(this) }
    }

    companion object {
        @JvmField
        val TAG: String = "ConversationInfoViewModel"
    }
}

/** Fetching the server's capabilities failed. */
enum class EventAction : RoomDetailsResult { ERROR }

/** The subscription of the capabilities request (MultiRoleDelegate kind 6), kept until disposed. */
object CapabilityDisposables {
    @JvmField
    val disposables = LinkedHashSet<wk.b_2>()
}
