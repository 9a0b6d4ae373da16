/*
 * Checks two list builders: chatItems turns a room's messages into display rows, and visibleRooms
 * picks the rooms the list shows from the UI state's filter and search query. Each case maps the
 * output to short tokens and compares the whole sequence, so order counts as much as content.
 */
package app.talk

import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat's rows (day headings, unread line, system lines, author runs) and the room list's filter and search. */
class ChatItemsTest {

    @Test
    fun messagesBecomeDaysUnreadLineAndAuthorRuns() {
        val day = 86_400L
        val now = System.currentTimeMillis() / 1000
        // The messages are given out of order. The expected rows put ids 1 and 2 (three days back)
        // first, then 3, 4 and 5 from today, so rows follow the timestamp and, within one
        // timestamp, the id.
        val messages = listOf(
            TalkMessage(5, "Bob", "bob", "new", now),
            TalkMessage(1, "Bob", "bob", "old", now - 3 * day),
            TalkMessage(2, "Anna", "anna", "mine", now - 3 * day),
            TalkMessage(3, "Anna", "anna", "{actor} joined", now, messageType = "system"),
            TalkMessage(4, "Bob", "bob", "read", now),
        )
        fun shape(items: List<ChatItem>) = items.map {
            when (it) {
                is DateSeparator -> "day"
                is SystemLine -> "system"
                is MessageGroup -> it.messages.map { m -> m.id }.toString() + if (it.outgoing) "out" else "in"
                else -> it.toString()
            }
        }
        // With "anna" as the own user and 4 as the last read id, Anna's message 2 forms its own
        // outgoing run. The system line splits today's rows, and the unread marker after id 4 cuts
        // Bob's 4 and 5 into two runs.
        val items = chatItems(messages, "anna", 4, collapseSystem = false)
        assertEquals(listOf("day", "[1]in", "[2]out", "day", "system", "[4]in", "UnreadMarker", "[5]in"), shape(items))
        // Index 3 is today's heading, so it carries the relative word rather than a date.
        assertEquals("Сегодня", (items[3] as DateSeparator).label)
        // folded system messages leave no row
        assertEquals(listOf("day", "[1]in", "[2]out", "day", "[4]in", "UnreadMarker", "[5]in"), shape(chatItems(messages, "anna", 4, collapseSystem = true)))
    }

    @Test
    fun roomListKeepsWhatFilterAndTrimmedQueryMatch() {
        val room = TalkRoom("a", "Team", 2, 0, false, false, false, 0, "lunch?", 0, null, null, 0)
        val rooms = listOf(room, room.copy(token = "b", displayName = "Anna", unreadMessages = 2, lastMessagePreview = "hi"), room.copy(token = "c", isFavorite = true, unreadMention = true))
        val ui = RoomViewModel().uiState.value.copy(rooms = rooms)
        fun tokens(state: TalkUiState) = visibleRooms(state).map { it.token }
        // b has unread messages and c only an unread mention, yet both pass the unread filter; a,
        // with neither, is dropped.
        assertEquals(listOf("b", "c"), tokens(ui.copy(roomFilter = ConversationFilter.UNREAD)))
        assertEquals(listOf("c"), tokens(ui.copy(roomFilter = ConversationFilter.FAVORITES)))
        // The query is trimmed and matched regardless of case, and previews count: a and c share
        // "lunch?", but b's "hi" does not match.
        assertEquals(listOf("a", "c"), tokens(ui.copy(searchQuery = "  LUNCH ")))
        assertEquals(listOf("c"), tokens(ui.copy(searchQuery = "team", roomFilter = ConversationFilter.MENTIONS)))
    }
}
