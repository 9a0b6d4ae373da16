package shareditems

import android.net.Uri

/** A location shared in a room: its id and name, who shared it, when (the formatted date) and its geo: uri. */
data class SharedLocationItem(
    val id: String,
    val name: String,
    val actorId: String,
    val actorName: String,
    val date: String,
    val geoUri: Uri,
)
