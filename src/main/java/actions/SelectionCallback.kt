package actions

/** A menu entry's click (ScreenLambda kind 4): closes the menu held in [expanded], then passes [value] to [onSelect]. */
class SelectionCallback(
    private val onSelect: Function1<*, *>,
    private val value: Any?,
    private val expanded: t2.u0_2<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        expanded.value = false
        (onSelect as (Any?) -> Any?).invoke(value)
    }
}
