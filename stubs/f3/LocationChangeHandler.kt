package f3

/**
 * A text field's change handler under an invented name (EventPillContent2's location field): kind 1
 * hands the typed text on to the callback it holds; no other kind is named.
 */
class LocationChangeHandler(private val kind: Int, private val target: dm.c_2) : (String) -> Unit {
    override fun invoke(text: String) {
        target.invoke(text)
    }
}
