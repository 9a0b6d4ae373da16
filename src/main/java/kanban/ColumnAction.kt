package kanban

/** The board's "+ column" button (ScreenLambda kind 8): opens the add-column dialog whose shown flag is [state]. */
class ColumnAction(private val state: t2.u0_2<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
