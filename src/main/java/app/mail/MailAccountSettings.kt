/*
 * Holds one account's editable settings: identity, signature, special mailbox ids, search and
 * compose switches, quota and server hosts. The companion rebuilds an instance from a current one
 * plus a bit mask, so a caller can replace any subset of the ten fields from signature to
 * imipCreate in one call.
 */
package app.mail

data class MailAccountSettings(
    val id: Int,
    val email: String,
    val name: String,
    val signature: String,
    val draftsMailboxId: Int?,
    val sentMailboxId: Int?,
    val trashMailboxId: Int?,
    val archiveMailboxId: Int?,
    val junkMailboxId: Int?,
    val searchBody: Boolean,
    val classificationEnabled: Boolean,
    val signatureAboveQuote: Boolean,
    val imipCreate: Boolean,
    val quotaPercentage: Int?,
    val imapHost: String?,
    val smtpHost: String?
) {
    companion object {
        /**
         * copy() as compiled callers make it: a set bit in mask keeps the current field, a clear bit
         * takes the argument. Bits 3 to 12 stand for signature to imipCreate.
         */
        @JvmStatic
        fun copyOf(
            current: MailAccountSettings,
            signature: String?,
            draftsMailboxId: Int?,
            sentMailboxId: Int?,
            trashMailboxId: Int?,
            archiveMailboxId: Int?,
            junkMailboxId: Int?,
            searchBody: Boolean,
            classificationEnabled: Boolean,
            signatureAboveQuote: Boolean,
            imipCreate: Boolean,
            mask: Int,
        ): MailAccountSettings {
            // Bit n is tested as mask and (1 shl n). For example, mask 24 has bits 3 and 4 set, so
            // it keeps the current signature and draftsMailboxId and takes the other eight fields
            // from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When bit 3 is clear, a null signature argument throws a NullPointerException. The
            // id, email, name, quota and host fields always come from current.
            return current.copy(
                signature = if (keep(3)) current.signature else signature!!,
                draftsMailboxId = if (keep(4)) current.draftsMailboxId else draftsMailboxId,
                sentMailboxId = if (keep(5)) current.sentMailboxId else sentMailboxId,
                trashMailboxId = if (keep(6)) current.trashMailboxId else trashMailboxId,
                archiveMailboxId = if (keep(7)) current.archiveMailboxId else archiveMailboxId,
                junkMailboxId = if (keep(8)) current.junkMailboxId else junkMailboxId,
                searchBody = if (keep(9)) current.searchBody else searchBody,
                classificationEnabled = if (keep(10)) current.classificationEnabled else classificationEnabled,
                signatureAboveQuote = if (keep(11)) current.signatureAboveQuote else signatureAboveQuote,
                imipCreate = if (keep(12)) current.imipCreate else imipCreate,
            )
        }
    }
}
