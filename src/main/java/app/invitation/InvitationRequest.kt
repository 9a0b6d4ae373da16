package app.invitation

import app.coroutines.Account2
import app.coroutines.InvitationData

/**
 * Sender may be null; the invitation data is always present.
 */
class InvitationRequest(
    val sender: Account2?,
    val invitation: InvitationData,
) : ContentOption
