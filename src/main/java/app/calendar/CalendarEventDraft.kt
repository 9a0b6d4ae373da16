/*
 * Holds the editable state of one calendar event, with defaults that describe a new event and a
 * mask-driven copy for Java callers. Java code calls the static copy with one argument per field
 * up to talkRoomUrl, plus a bit mask choosing which of those to keep from the existing draft. The
 * trailing fields, which describe the edited event and its place on the server, always come
 * through that copy unchanged.
 */
package app.calendar

import java.time.LocalDate

data class CalendarEventDraft(
    val title: String = "",
    @JvmField val date: LocalDate = LocalDate.now(),
    val endDate: LocalDate? = null,
    @JvmField val startTime: String = "10:00",
    @JvmField val endTime: String = "11:00",
    val allDay: Boolean = false,
    val description: String = "",
    val location: String = "",
    val calendarHref: String = "",
    val repeat: RepeatOption = RepeatOption.NONE,
    val recurrence: String = "",
    val categories: String = "",
    val status: EventStatus = EventStatus.CONFIRMED,
    val classification: Visibility = Visibility.PUBLIC,
    val attendees: List<CalendarAttendeeItem> = emptyList(),
    val attendeeQuery: String = "",
    @JvmField val reminders: List<Int> = listOf(15),
    val addTalkRoom: Boolean = false,
    val talkRoomUrl: String = "",
    val attachments: List<String> = emptyList(),
    // The edited event: its uid, its href on the server and the properties the editor does not show.
    val originalUid: String = "",
    val sourceHref: String = "",
    val id: String = "",
    val unsupportedPropertiesJson: String = "",
    // The saved event's URL on the server.
    val detailUrl: String = ""
) {
    companion object {
        /** Java's copy (StateUpdateAction): bit i of mask set keeps field i of [d]; the fields after talkRoomUrl are kept. */
        @JvmStatic
        fun copy(
            d: CalendarEventDraft, title: String?, date: LocalDate?, endDate: LocalDate?, startTime: String?, endTime: String?,
            allDay: Boolean, description: String?, location: String?, calendarHref: String?, repeat: RepeatOption?,
            recurrence: String?, categories: String?, status: EventStatus?, classification: Visibility?,
            attendees: List<CalendarAttendeeItem>?, attendeeQuery: String?, reminders: List<Int>?, addTalkRoom: Boolean?,
            talkRoomUrl: String?, mask: Int
        ): CalendarEventDraft {
            // Returns kept when the bit is set in mask and otherwise the given argument cast to
            // the field's type; for example, mask 3 (bits 0 and 1) keeps d.title and d.date and
            // takes every other value from the arguments.
            @Suppress("UNCHECKED_CAST")
            fun <T> pick(bit: Int, given: Any?, kept: T): T = if (mask and (1 shl bit) != 0) kept else given as T
            // Values are passed by position in constructor order, which is why the bit numbers
            // match field order; the six fields after talkRoomUrl keep d's values.
            return d.copy(
                pick(0, title, d.title), pick(1, date, d.date), pick(2, endDate, d.endDate), pick(3, startTime, d.startTime),
                pick(4, endTime, d.endTime), pick(5, allDay, d.allDay), pick(6, description, d.description),
                pick(7, location, d.location), pick(8, calendarHref, d.calendarHref), pick(9, repeat, d.repeat),
                pick(10, recurrence, d.recurrence), pick(11, categories, d.categories), pick(12, status, d.status),
                pick(13, classification, d.classification), pick(14, attendees, d.attendees),
                pick(15, attendeeQuery, d.attendeeQuery), pick(16, reminders, d.reminders),
                pick(17, addTalkRoom, d.addTalkRoom), pick(18, talkRoomUrl, d.talkRoomUrl)
            )
        }
    }
}
