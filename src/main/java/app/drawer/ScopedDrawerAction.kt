package app.drawer

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drawer click run in the screen's scope. Kind 13 (the calendar drawer's dismiss) clears the
 * host's sidebar flag and closes the drawer.
 */
class ScopedDrawerAction(
    private val scope: CoroutineScope,
    private val onSidebar: (Any?) -> Unit,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSidebar(false)
        scope.launch { drawerState.close() }
    }
}
