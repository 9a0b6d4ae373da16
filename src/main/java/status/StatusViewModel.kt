package status

import androidx.lifecycle.n1_2
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.status.StatusOverall
import users.ConversationUser
import utils.ApiUtils

/**
 * The account's own user status: [statusState] holds the last answer of the server's user_status
 * API, a [StatusState], or a [StatusErrorState] when the request failed; null before the first.
 */
class StatusViewModel(val api: NcApi, val user: ConversationUser) : n1_2() {
    val statusState = sm.x0_2<Any?>(null)

    /** The account's Basic authorization, or null without a login name and token. */
    val credentials: String?
        get() = ApiUtils.getCredentials(user.username, user.token)
}

/** The status view model under the name the status refresh reads it by. */
typealias ContactsHolder = StatusViewModel

/** A status the server answered with. */
class StatusState(val status: StatusOverall)

/** The status request failed. */
class StatusErrorState
