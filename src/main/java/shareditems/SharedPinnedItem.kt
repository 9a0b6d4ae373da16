package shareditems

/** A pinned message shared in a room: its id, name (file name or message text), who pinned it and when (the formatted date). */
data class SharedPinnedItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
)
