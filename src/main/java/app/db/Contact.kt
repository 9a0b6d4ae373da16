package app.db

/** A row of the contacts table: one contact of one account (accountKey), read and written by DaoQueryCallback. */
data class Contact(
    val accountKey: String,
    val uid: String,
    val displayName: String,
    val email: String,
    val phone: String,
    val bookName: String,
    val photoBase64: String,
    val photoMimeType: String,
    val organization: String,
    val title: String,
    val address: String,
    val website: String,
    val birthday: String,
    val emails: String,
    val phones: String,
)
