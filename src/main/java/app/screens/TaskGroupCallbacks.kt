/*
 * A composable callable that lays out a LazyColumn filling its parent with 8 dp between items. The
 * item content is built by ServerSheetContent from the held state, session, callbacks and task
 * map. That content is remembered against every constructor value, so it is rebuilt only when one
 * of them changes.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession

class TaskGroupCallbacks(
    private val state: TasksUiState,
    private val scope: AuthSession,
    private val onRefresh: (String) -> Unit,
    private val onSelect: (TaskItem) -> Unit,
    private val onComplete: (TaskItem) -> Unit,
    private val onEdit: (TaskItem) -> Unit,
    private val tasksByList: Map<*, *>,
    private val onAdd: () -> Unit,
    private val onClear: () -> Unit
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Keyed on all nine fields, so a callback passed as a new lambda instance on each
        // recomposition rebuilds the content every time.
        val content = remember(
            this.state,
            this.scope,
            this.onRefresh,
            this.onSelect,
            this.onComplete,
            this.onEdit,
            this.tasksByList,
            this.onAdd,
            this.onClear
        ) {
            ServerSheetContent(
                this.state,
                this.scope,
                this.onRefresh,
                this.onSelect,
                this.onComplete,
                this.onEdit,
                this.tasksByList,
                this.onAdd,
                this.onClear,
                0
            )
        }
        // The remembered content serves as the column's LazyListScope builder.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content
        )
    }
}
