package app.contextmenu

/** foundation's TextContextMenuDataTraverseKey: the traverse key of the nodes that add text context menu entries. */
object ContextMenuDefaults {
    @JvmField
    val KEY = Any()
}
