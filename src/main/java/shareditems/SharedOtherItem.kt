package shareditems

/** An object of any other type shared in a room: its id and name, who shared it and when (the formatted date). */
data class SharedOtherItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
)
