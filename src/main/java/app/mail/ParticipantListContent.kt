/*
 * Shows the given messages as participant tags in a vertical column ordered by id, marking the one
 * whose id equals the active filter as active.
 */
package app.mail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ── participant list ──────────────────────────────────────────────────────────

@Composable
internal fun ParticipantListContent(
    items: List<MailMessage>,
    activeTagFilter: Int,
    onTagClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // sortedBy works on a copy, so the caller's list keeps its order; clicking the already
        // active tag does nothing, so onTagClick only ever receives a different id.
        items
            .sortedBy { it.id }
            .forEach { message ->
                ParticipantTag(
                    message = message,
                    isActive = message.id == activeTagFilter,
                    onClick = { if (message.id != activeTagFilter) onTagClick(message.id) },
                )
            }
    }
}
