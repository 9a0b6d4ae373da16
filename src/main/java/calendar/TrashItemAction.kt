package calendar

import app.calendar.CalendarTrashItem

/** A trash row's button (ScreenLambda kind 5): passes [item] to [handler] (kind 0 restore, kind 1 delete for good). */
class TrashItemAction(
    private val handler: Function1<*, *>,
    private val item: CalendarTrashItem,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(item)
    }
}
