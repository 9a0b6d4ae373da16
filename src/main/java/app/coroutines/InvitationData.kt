package app.coroutines

/** A federation invitation: a room on another server that someone invited this user to. */
data class InvitationData(
    @JvmField val id: Int,
    val roomName: String?,
    val inviterDisplayName: String?,
    val remoteServerUrl: String?,
)

/** The server's reply listing the pending invitations. */
data class InvitationsOverall(var ocs: InvitationsOcs? = null)

data class InvitationsOcs(var meta: ru.pelrotra.talk.models.json.generic.GenericMeta? = null, var data: List<InvitationData>? = null)
