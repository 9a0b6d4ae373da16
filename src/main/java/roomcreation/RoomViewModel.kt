package roomcreation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import ru.pelrotra.talk.models.json.conversations.RoomOverall

/** The conversation creation screen: the outcome of creating a room and of changing one. */
class RoomViewModel(val repository: RoomCreationRepository = RoomCreationRepository()) : ViewModel() {
    val createRoomState: m0_2<Any?> = object : m0_2<Any?>() {}
    val roomActionState: m0_2<Any?> = object : m0_2<Any?>() {}

    companion object {
        const val TAG = "ConversationCreationViewModel"
    }
}

class RoomCreated(val room: RoomOverall)

class RoomCreationFailed(val error: Exception)

object RoomActionDone

class RoomActionFailed(val error: Exception)
