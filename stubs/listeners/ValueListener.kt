package listeners

/** A listener that takes one value. */
interface ValueListener {
    fun onValue(value: Any?)
}
