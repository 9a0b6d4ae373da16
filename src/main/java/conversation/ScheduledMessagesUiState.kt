package conversation

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import app.coroutines2.UserSessionLoader
import users.ConversationUser

/** The scheduled messages screen's account: [userLiveData] gets the current user that [userSessionLoader] loads. */
class ScheduledMessagesUiState(val userSessionLoader: UserSessionLoader) : n1_2() {
    val userLiveData = q0<ConversationUser?>()
}
