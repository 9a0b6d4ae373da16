/*
 * Converts its argument to an Int and reads the element of items at that position; every branch,
 * else included, performs the same conversion and lookup, so kind changes which branch runs but
 * not what it does.
 */
package app.calendar

/**
 * kind only selects a branch in invoke.
 */
internal class IndexedItemLookup(
    val kind: Int,
    val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a Number; toInt truncates, so 3.9 reads index 3, and a negative index
                // or one at or past items.size throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                items[index]
            }

            1 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            2 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            3 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            4 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            5 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            6 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            7 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            8 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            9 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            10 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            11 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }

            else -> {
                val index = (p1 as Number).toInt()
                items[index]
            }
        }
        return null
    }
}
