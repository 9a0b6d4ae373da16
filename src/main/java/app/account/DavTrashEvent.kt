/*
 * Represents a deleted calendar event by its href, etag, deletedAt text and calendarUri, with uid,
 * summary and the calendarData string allowed to be null.
 */
package app.account

data class DavTrashEvent(
    val uid: String?,
    val href: String,
    val etag: String,
    val summary: String?,
    val deletedAt: String,
    val calendarUri: String,
    val calendarData: String?
) {
    /**
     * calendarData is printed whole, so this string can be as long as the stored calendar text.
     */
    override fun toString(): String {
        return "DavTrashEvent(uid=" +
                uid +
                ", href=" +
                href +
                ", etag=" +
                etag +
                ", summary=" +
                summary +
                ", deletedAt=" +
                deletedAt +
                ", calendarUri=" +
                calendarUri +
                ", calendarData=" +
                calendarData +
                ")"
    }
}
