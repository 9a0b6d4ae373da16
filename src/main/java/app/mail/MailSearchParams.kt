package app.mail

data class MailSearchParams(
    val subject: String = "",
    val body: String = "",
    @JvmField val dateStart: String = "",
    @JvmField val dateEnd: String = "",
    val from: String = "",
    val to: String = "",
    val cc: String = "",
    val bcc: String = "",
    val tags: String = "",
    val important: Boolean = false,
    val starred: Boolean = false,
    val unread: Boolean = false,
    val hasAttachments: Boolean = false,
    val mentionsMe: Boolean = false
) {
    fun hasAnyCriteria(): Boolean {
        return subject.isNotBlank() ||
                body.isNotBlank() ||
                dateStart.isNotBlank() ||
                dateEnd.isNotBlank() ||
                from.isNotBlank() ||
                to.isNotBlank() ||
                cc.isNotBlank() ||
                bcc.isNotBlank() ||
                tags.isNotBlank() ||
                important ||
                starred ||
                unread ||
                hasAttachments ||
                mentionsMe
    }

    /** The name the mail list's empty state asks by. */
    fun hasFilters(): Boolean = hasAnyCriteria()

    companion object {
        // Adds prefix + trimmed value to the list unless the value is blank
        @JvmStatic
        fun appendTerm(prefix: String, value: String, terms: ArrayList<String>) {
            val trimmed = value.trim().toString()
            if (trimmed.isNotBlank()) {
                terms.add(prefix + trimmed)
            }
        }
    }

}
