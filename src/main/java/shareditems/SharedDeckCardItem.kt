package shareditems

import android.net.Uri

/** A Deck card shared in a room: its id and name, who shared it, when (the formatted date) and its link. */
data class SharedDeckCardItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
    val link: Uri,
)
