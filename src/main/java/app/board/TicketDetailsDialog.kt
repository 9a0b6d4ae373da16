package app.board

import androidx.compose.runtime.Composer

/**
 * The ticket dialog's body (TicketDetailsContent kind 1). Its body is not in the sources and nothing
 * in the build builds kinds 0 or 1, so it throws.
 */
object TicketDetailsDialog {
    @JvmStatic
    fun Content(
        inputState: t2.u0_2<*>, otherState: t2.u0_2<*>, editable: Boolean, assignees: List<*>, options: List<*>,
        onConfirm: dm.a_2, callbacks: TicketDetailsCallbacks, onAction: dm.a_2, showPlaceholder: Boolean,
        ticketState: t2.u0_2<*>, assigneeState: t2.u0_2<*>, onTitleChange: dm.c_2, onAssigneeSelect: dm.c_2,
        onSelect: Function3<*, *, *, *>, onHeaderAction: dm.a_2, onDismiss: dm.a_2, composer: Composer, changed: Int,
    ): Unit = throw UnsupportedOperationException("the ticket dialog's body is not written")
}
