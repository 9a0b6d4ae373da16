package l1

/**
 * The text context menu's dimensions (Compose 1.8 ContextMenuSpec): j is an item icon's size in dp,
 * l the vertical padding around a separator, k_2 a separator's height.
 */
object e_2 {
    @JvmField val j = 24f
    @JvmField val l = 8f
    @JvmField val k_2 = 1f
}
