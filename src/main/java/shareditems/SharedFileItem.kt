package shareditems

/** A file shared in a room, as the server's share list gives it, with the url of its preview. */
data class SharedFileItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
    val fileSize: Long,
    val path: String,
    val link: String,
    val mimeType: String,
    val previewAvailable: Boolean,
    val previewLink: String,
)
