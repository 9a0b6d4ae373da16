package app.chat.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The conversation info screen's view model: the room ([roomState]) and the server's capabilities
 * ([capabilitiesState]) as their loads post them (app.support.MultiRoleDelegate kinds 6 and the
 * room result; [EventAction.ERROR] when the capabilities can't be had).
 */
class ConversationViewModel : ViewModel() {
    val roomState = MutableLiveData<RoomDetailsResult>()

    val capabilitiesState = MutableLiveData<RoomDetailsResult>()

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
