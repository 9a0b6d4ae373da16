package items

/** An item of a list. */
interface Item

/** Makes a list item from one value. */
fun interface ItemFactory {
    fun invoke(value: Any?): Any?
}
