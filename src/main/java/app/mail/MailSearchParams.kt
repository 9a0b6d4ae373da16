/*
 * Holds a mail search's text fields and flag filters, with defaults that mean no filter.
 * hasAnyCriteria reports whether any field narrows the search, treating blank text as unset, and
 * hasFilters delegates to it. copyOf rebuilds an instance field by field under a bit mask.
 * appendTerm collects prefixed non-blank terms into a list the caller owns.
 */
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
    /**
     * Whitespace-only text counts as unset. Default params (all empty strings, all false) give
     * false, while setting only unread = true gives true.
     */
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
        /** copy() as compiled callers make it (StateSetter): a set bit i in mask keeps field i, a clear bit takes the argument. */
        @JvmStatic
        fun copyOf(
            current: MailSearchParams,
            subject: String?, body: String?, dateStart: String?, dateEnd: String?, from: String?,
            to: String?, cc: String?, bcc: String?, tags: String?,
            important: Boolean, starred: Boolean, unread: Boolean, hasAttachments: Boolean, mentionsMe: Boolean,
            mask: Int,
        ): MailSearchParams {
            // Bit i selects the i-th constructor parameter in declaration order, from subject at 0
            // to mentionsMe at 13. For example, mask 0b1 keeps current.subject and takes every
            // other argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Any String argument whose bit is clear must be non-null, or !! throws
            // NullPointerException. Arguments whose bit is set are ignored and may be null.
            return MailSearchParams(
                if (keep(0)) current.subject else subject!!, if (keep(1)) current.body else body!!,
                if (keep(2)) current.dateStart else dateStart!!, if (keep(3)) current.dateEnd else dateEnd!!,
                if (keep(4)) current.from else from!!, if (keep(5)) current.to else to!!,
                if (keep(6)) current.cc else cc!!, if (keep(7)) current.bcc else bcc!!,
                if (keep(8)) current.tags else tags!!, if (keep(9)) current.important else important,
                if (keep(10)) current.starred else starred, if (keep(11)) current.unread else unread,
                if (keep(12)) current.hasAttachments else hasAttachments, if (keep(13)) current.mentionsMe else mentionsMe,
            )
        }

        // Adds prefix + trimmed value to the list unless the value is blank
        @JvmStatic
        fun appendTerm(prefix: String, value: String, terms: ArrayList<String>) {
            // A value of only spaces trims to empty and is skipped. With prefix "from:", the value
            // "  foo " adds "from:foo".
            val trimmed = value.trim().toString()
            if (trimmed.isNotBlank()) {
                terms.add(prefix + trimmed)
            }
        }
    }

}
