/*
 * Holds one task with its uid, href and etag, a due string next to a nullable dueRaw, integer
 * priority and percentComplete, the owning calendar and a parentUid.
 */
package app.account

data class DavTask(
    val uid: String,
    val href: String,
    val etag: String,
    val summary: String,
    val status: String?,
    val due: String,
    val dueRaw: String?,
    val priority: Int,
    val percentComplete: Int,
    val description: String?,
    val calendarName: String,
    val calendarHref: String,
    val parentUid: String
) {
    /**
     * Lists all thirteen properties in constructor order; a null status, dueRaw or description
     * prints as "null".
     */
    override fun toString(): String {
        return "DavTask(uid=" +
                uid +
                ", href=" +
                href +
                ", etag=" +
                etag +
                ", summary=" +
                summary +
                ", status=" +
                status +
                ", due=" +
                due +
                ", dueRaw=" +
                dueRaw +
                ", priority=" +
                priority +
                ", percentComplete=" +
                percentComplete +
                ", description=" +
                description +
                ", calendarName=" +
                calendarName +
                ", calendarHref=" +
                calendarHref +
                ", parentUid=" +
                parentUid +
                ")"
    }
}
