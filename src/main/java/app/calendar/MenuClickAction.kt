package app.calendar

/**
 * A dropdown's fixed entry (kind 9, DropdownMenuContent's send entry): the menu closes, then the
 * pick callback runs with no item.
 */
internal class MenuClickAction(private val onPick: (Any?) -> Unit, private val expanded: t2.u0_2<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> {
                expanded.value = false
                onPick(null)
            }
            else -> error("MenuClickAction kind $kind")
        }
    }
}
