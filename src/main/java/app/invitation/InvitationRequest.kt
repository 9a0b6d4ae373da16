package app.invitation

import app.talk.ui.InvitationResponse as Account2 // the answer given (accept or reject)
import app.coroutines.InvitationData

/**
 * Sender may be null; the invitation data is always present.
 */
class InvitationRequest(
    val sender: Account2?,
    val invitation: InvitationData,
) : ContentOption
