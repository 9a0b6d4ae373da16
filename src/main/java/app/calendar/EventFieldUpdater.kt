/*
 * Returns a draft mapper that stores the meeting URL as the talk room link, and also as the
 * location when that is blank.
 */
package app.calendar

fun eventFieldUpdater(option: MeetingOption): (CalendarEventDraft) -> CalendarEventDraft = { draft ->
    draft.copy(
        location = if (draft.location.isBlank()) option.url else draft.location,
        talkRoomUrl = option.url,
    )
}
