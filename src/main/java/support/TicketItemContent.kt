/*
 * Builds the item content for a lazy list: each index renders the ticket at that position as a
 * card at 92% of the parent width, passing enabled as the admin flag.
 */
package support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun ticketItemContent(
    tickets: List<SupportTicket>,
    enabled: Boolean,
    onClick: (SupportTicket) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val ticket = tickets[index]
    TicketCard(
        ticket = ticket,
        isAdmin = enabled,
        onClick = { onClick(ticket) },
        modifier = Modifier.fillParentMaxWidth(0.92f),
    )
}
