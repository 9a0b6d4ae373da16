package app.media.player

/** media3's ListenerSet entry (a stand-in): the [listener] an event goes to. */
class PlayerEvent(@JvmField val listener: Any)

/** A holder of a media3 track group (stand-in): [getGroup] gives the group, whose [Group.items] are its entries. */
open class TrackGroupHolder(private val group: Group) {
    fun getGroup(): Group = group

    class Group(@JvmField val items: List<Any?>)
}
