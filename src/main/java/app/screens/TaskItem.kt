/*
 * An immutable task model for the screens that converts to the account layer's DavTask record.
 */
package app.screens

import app.account.DavTask

data class TaskItem(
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
    val listHref: String,
    val listName: String,
    val parentUid: String
) {
    /**
     * True when the status is COMPLETED in any letter case, or when progress is 100 or more. For
     * example, a null status with percentComplete 100 counts as completed.
     */
    val isCompleted: Boolean
        get() = this.status.equals("COMPLETED", ignoreCase = true) || this.percentComplete >= 100

    /**
     * listName and listHref go to calendarName and calendarHref; the other fields copy across
     * under the same names.
     */
    fun toRecord(): DavTask = DavTask(
        uid = this.uid,
        href = this.href,
        etag = this.etag,
        summary = this.summary,
        status = this.status,
        due = this.due,
        dueRaw = this.dueRaw,
        priority = this.priority,
        percentComplete = this.percentComplete,
        description = this.description,
        calendarName = this.listName,
        calendarHref = this.listHref,
        parentUid = this.parentUid
    )
}
