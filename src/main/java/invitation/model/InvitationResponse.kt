package invitation.model

/** The server's answer to accepting or rejecting a federation [invitation]: its HTTP [statusCode] and the [action] taken. */
class InvitationResponse(@JvmField val statusCode: Int, @JvmField val action: Any?, @JvmField val invitation: Any?)
