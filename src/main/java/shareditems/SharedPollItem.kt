package shareditems

/** A poll shared in a room: its id and question, who posted it and when (the formatted date). */
data class SharedPollItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
)
