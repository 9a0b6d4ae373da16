package l1

/** The text context menu's dimensions (Compose 1.8 ContextMenuSpec): j is an item icon's size in dp. */
object e_2 {
    @JvmField val j = 24f
}
