package conversations

import app.calendar.CalendarEventDraft
import app.calendar.MeetingOption
import app.calendar.eventFieldUpdater

/** The event-draft change sent after a conversation was created (kind 1): the draft's meeting becomes its call. */
class ConversationEvent(private val conversation: Conversation, private val kind: Int) : (CalendarEventDraft) -> CalendarEventDraft {
    override fun invoke(draft: CalendarEventDraft): CalendarEventDraft = eventFieldUpdater(MeetingOption(conversation.callUrl))(draft)
}
