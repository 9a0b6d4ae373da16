/*
 * Carries one calendar event: its uid, href and etag, its start shown both as a label and in epoch
 * milliseconds, the owning calendar, and lists of categories, attendees, alarms and attachments.
 */
package app.account

/**
 * No property is nullable, so a missing text value still needs a String; equality compares all 23
 * properties, and the four lists are compared through List equality, which uses each element's own
 * equals.
 */
data class DavEvent(
    val uid: String,
    val href: String,
    val etag: String,
    val summary: String,
    val startLabel: String,
    val startEpochMilli: Long,
    val endEpochMilli: Long,
    val calendarName: String,
    val calendarHref: String,
    val allDay: Boolean,
    val lastModifiedEpochMilli: Long,
    val description: String,
    val location: String,
    val rrule: String,
    val categories: List<String>,
    val status: String,
    val classification: String,
    val attendees: List<CalendarAttendeeData>,
    val organizerEmail: String,
    val organizerName: String,
    val alarms: List<CalendarAlarmData>,
    val conferenceUri: String,
    val attachments: List<CalendarAttachmentData>
) {
    /**
     * Prints fields in constructor order, and each list appears through its own toString, so how
     * attendees, alarms and attachments read depends on those element types.
     */
    override fun toString(): String {
        return "DavEvent(uid=" +
            uid +
            ", href=" +
            href +
            ", etag=" +
            etag +
            ", summary=" +
            summary +
            ", startLabel=" +
            startLabel +
            ", startEpochMilli=" +
            startEpochMilli +
            ", endEpochMilli=" +
            endEpochMilli +
            ", calendarName=" +
            calendarName +
            ", calendarHref=" +
            calendarHref +
            ", allDay=" +
            allDay +
            ", lastModifiedEpochMilli=" +
            lastModifiedEpochMilli +
            ", description=" +
            description +
            ", location=" +
            location +
            ", rrule=" +
            rrule +
            ", categories=" +
            categories +
            ", status=" +
            status +
            ", classification=" +
            classification +
            ", attendees=" +
            attendees +
            ", organizerEmail=" +
            organizerEmail +
            ", organizerName=" +
            organizerName +
            ", alarms=" +
            alarms +
            ", conferenceUri=" +
            conferenceUri +
            ", attachments=" +
            attachments +
            ")"
    }
}
