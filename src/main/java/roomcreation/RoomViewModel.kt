package roomcreation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import ru.pelrotra.talk.models.json.conversations.RoomOverall
import users.User

/** The conversation creation screen: the outcome of creating a room and of changing one. */
class RoomViewModel(val repository: RoomCreationRepository = RoomCreationRepository()) : ViewModel() {
    val createRoomState: m0_2<Any?> = object : m0_2<Any?>() {}
    val roomActionState: m0_2<Any?> = object : m0_2<Any?>() {}

    /** The form: the new conversation's name, whether it is public and password protected, and the password. */
    val conversationName = mutableStateOf("")
    val isPublic = mutableStateOf(false)
    val isProtected = mutableStateOf(false)
    val passwordState = mutableStateOf("")
    val isPasswordSet = mutableStateOf(false)

    /** The account the conversation is created for; set by the screen that opens the form. */
    lateinit var currentUser: User

    companion object {
        const val TAG = "ConversationCreationViewModel"
    }
}

class RoomCreated(val room: RoomOverall)

class RoomCreationFailed(val error: Exception)

object RoomActionDone

class RoomActionFailed(val error: Exception)
