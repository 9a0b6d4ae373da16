package pq

/** A menu entry: its title, the icon resource it shows (null for none) and its id. */
class MenuItem(@JvmField val id: Int, @JvmField val title: String, @JvmField val iconRes: Int?)
