package app.calendar

import androidx.compose.material3.DrawerState
import app.auth.AuthSession

/**
 * The screen's drawer content: the calendar drawer panel (DialogContentLambda2 case 0, its content
 * PanelContentLambda kind 0) on the screen's session, view model, scope, drawer, sidebar callback,
 * context, permission launcher and collected state.
 */
class DrawerContentLambda(
    private val session: AuthSession,
    private val viewModel: CalendarViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerState,
    private val onSidebar: (Any?) -> Unit,
    private val context: android.content.Context,
    private val launcher: d.j_2,
    private val state: t2.u0_2<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val sidebar = onSidebar as? app.functions.ValueCallback2 ?: object : app.functions.ValueCallback2 {
            override fun invoke(p1: Any?): Any? = onSidebar(p1)
        }
        return DialogContentLambda2(
            session, viewModel, scope as app.coroutines.CoroutineScope, drawerState as app.compose.content.SheetMetrics,
            sidebar, context, launcher, state,
        ).invoke(composer, changed)
    }
}
