package layout

/** Stand-in for the composition local that a node reads through NodeUtils.readLocal (used as a key). */
object LayoutLocal
