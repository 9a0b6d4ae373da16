package a2

/** Foundation's text context menu builder (Compose 1.8): [a] collects the menu's items in order. */
class a_2 {
    @JvmField val a = Items()

    /** The items added so far; a adds one at the end. */
    class Items {
        @JvmField val items = ArrayList<Any?>()

        fun a(item: Any?) {
            items.add(item)
        }
    }
}
