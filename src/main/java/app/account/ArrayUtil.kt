/*
 * Copies an array's elements, in order, into a new mutable ArrayList.
 */
package app.account

/** Array helpers. */
object ArrayUtil {
    @JvmStatic
    fun toArrayList(items: Array<out Any?>): ArrayList<Any?> = ArrayList(items.asList())
}
