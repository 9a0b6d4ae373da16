package app.invitation

import app.coroutines.InvitationData
import app.talk.ui.InvitationResponse as InvitationAction
import invitation.model.InvitationResponse
import ru.pelrotra.talk.models.json.generic.GenericOverall

/**
 * Turns the server's answer to accepting ([kind] 0) or rejecting (1) [invitation] into the response the
 * invitations view model reads (TalkLambdaDispatcher kind 0, through DispatchAdapter kinds 23 and 24): the
 * answer's status code, the action taken and the invitation.
 */
class InvitationAccept(private val invitation: InvitationData, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val statusCode = (p1 as GenericOverall).ocs?.meta?.statusCode ?: 0
        val action = if (kind == 0) InvitationAction.ACCEPT else InvitationAction.REJECT
        return InvitationResponse(statusCode, action, invitation)
    }
}
