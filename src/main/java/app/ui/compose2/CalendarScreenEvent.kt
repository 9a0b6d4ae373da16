package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import app.calendar.EventsScreen

/** Re-runs the calendar events screen with the arguments of its last run, when it recomposes. */
class CalendarScreenEvent(
    private val authSession: AuthSession,
    private val modifier: Modifier,
    private val accountId: String,
    private val initialFolder: Int,
    private val toolbarRight: Boolean,
    private val onOpenSidebar: (Any?) -> Unit,
    private val onDeleteAction: () -> Unit,
    private val onInfoAction: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        EventsScreen(
            authSession, modifier, accountId, initialFolder, toolbarRight, onOpenSidebar, onDeleteAction, onInfoAction,
            composer, t2.q_2.J(changed or 1)
        )
    }
}
