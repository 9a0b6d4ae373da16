package pollui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.q0
import users.ConversationUser

/**
 * The poll screen's state: the signed-in [user], whether they moderate the conversation, whether
 * they asked to change their votes, and the view state ([viewState]) the poll's result sets.
 */
class PollMainViewModel(val user: ConversationUser) : ViewModel() {
    val viewState = q0<Any>()

    var editVotes = false

    var isModerator = false
}
