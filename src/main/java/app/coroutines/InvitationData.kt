package app.coroutines

/** A federation invitation: a room on another server that someone invited this user to. */
data class InvitationData(
    @JvmField val id: Int,
    val roomName: String?,
    val inviterDisplayName: String?,
    val remoteServerUrl: String?,
)
