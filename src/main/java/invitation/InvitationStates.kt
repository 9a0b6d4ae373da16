package invitation

/** The state app.invitation.InvitationViewModel reports once an invitation was accepted or rejected on the server. */
class InvitationHandled(@JvmField val action: Any?, @JvmField val invitation: Any?)

/** The state app.invitation.InvitationViewModel reports when answering an invitation failed. */
object InvitationFailed
