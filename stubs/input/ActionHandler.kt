package input

/**
 * Stand-in: Material's package-private DropdownMenuEndIconDelegate, as its icon click listener uses it:
 * performAction() is its private showHideDropdown(), reached by reflection on the real delegate.
 */
class ActionHandler(private val real: Any) {
    fun performAction() {
        real.javaClass.getDeclaredMethod("showHideDropdown").apply { isAccessible = true }.invoke(real)
    }
}
