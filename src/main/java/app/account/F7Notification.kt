/*
 * Holds one notification: a numeric id plus nullable subject, message, datetime, link, app and
 * icon strings.
 */
package app.account

data class F7Notification(
    @JvmField val id: Long,
    val subject: String?,
    val message: String?,
    val datetime: String?,
    val link: String?,
    val app: String?,
    val icon: String?
) {
    /**
     * Prints all seven properties in constructor order, and a null value shows as "null".
     */
    override fun toString(): String {
        return "F7Notification(id=" +
                id +
                ", subject=" +
                subject +
                ", message=" +
                message +
                ", datetime=" +
                datetime +
                ", link=" +
                link +
                ", app=" +
                app +
                ", icon=" +
                icon +
                ")"
    }
}
