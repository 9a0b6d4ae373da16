/*
 * Captures every argument of one EventsScreen call so the Compose runtime can call this object
 * again, as a Function2 of composer and flags, whenever that scope restarts.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import app.calendar.EventsScreen

/** Re-runs the calendar screen (EventsScreen) with the arguments of its last run, when its scope restarts. */
class CalendarScreenEvent(
    private val authSession: AuthSession,
    private val modifier: Modifier,
    private val accountId: String,
    private val initialFolder2: Int,
    private val toolbarRight: Boolean,
    private val onOpenSidebar: (Any?) -> Unit,
    private val onDeleteAction: () -> Unit,
    private val onInfoAction: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags are sent with bit 1 set through t2.q_2.J; the runtime's own
        // force argument is not passed on.
        EventsScreen(authSession, modifier, accountId, initialFolder2, toolbarRight, onOpenSidebar, onDeleteAction, onInfoAction, composer, t2.q_2.J(changed or 1))
    }
}
