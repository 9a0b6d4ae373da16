package app.calendar

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette
import app.account.DavEntry
import app.account.DavSharee

// Names the calendar code uses for classes that stand under another name.
typealias CalendarBook = CalendarBookItem
typealias CalendarSelection = CalendarBookItem
typealias Attendee = CalendarAttendeeItem
typealias EventAction = EventEditMode
typealias EditorMode = EventEditMode
typealias EventVisibility = Visibility
typealias EventClassification = Visibility
/** MultiActionTask's names for the event form's field handler and its draft (kind 1 picks the end date). */
typealias DateCallback = SettingsChangeHandler
typealias TaskProperties = CalendarEventDraft
typealias AttendeeSuggestion = CalendarAttendeeSuggestion
typealias LocationSuggestion = CalendarLocationSuggestion
typealias TalkRoomOption = CalendarTalkRoom
typealias ShareepickerResult = CalendarShareeSuggestion
typealias CalendarShareeItem = DavSharee
typealias CalendarFilesEntry = DavEntry
typealias DeviceCalendarOption = DeviceCalendarInfo

/**
 * STATUS of an event. label is display text; icsValue is the iCalendar value.
 */
enum class EventStatus(val label: String, val icsValue: String) {
    CONFIRMED("Подтверждено", "CONFIRMED"),
    TENTATIVE("Предварительно", "TENTATIVE"),
    CANCELLED("Отменено", "CANCELLED"),
}

/**
 * A video meeting link offered for an event (a Talk room or another conference URL).
 */
data class MeetingOption(val url: String)

val EventPillTextColor: Color get() = Palette.eventText
val EventPillIconColor: Color get() = Palette.iconTint

// Weekday chips of the repeat settings.
val ChipBackground: Color get() = Palette.chipUnselected
val ChipBorder: Color get() = Palette.border
val ChipTextColor: Color get() = Palette.textPrimary
