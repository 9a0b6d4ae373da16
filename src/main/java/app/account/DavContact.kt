/*
 * Holds one contact as flat string fields, where only the photo, organization, title and website
 * fields may be null.
 */
package app.account

/**
 * As a data class, equality and hashCode cover all fourteen properties; emails and phones are
 * single strings kept beside the single email and phone.
 */
data class DavContact(
    val uid: String,
    val displayName: String,
    val email: String,
    val phone: String,
    val bookName: String,
    val photoBase64: String?,
    val photoMimeType: String?,
    val organization: String?,
    val title: String?,
    val address: String,
    val website: String?,
    val birthday: String,
    val emails: String,
    val phones: String
) {
    /**
     * Lists every property in constructor order, and a null field prints as "null"; photoBase64 is
     * included in full, so the output can be very long.
     */
    override fun toString(): String {
        return "DavContact(uid=" +
                uid +
                ", displayName=" +
                displayName +
                ", email=" +
                email +
                ", phone=" +
                phone +
                ", bookName=" +
                bookName +
                ", photoBase64=" +
                photoBase64 +
                ", photoMimeType=" +
                photoMimeType +
                ", organization=" +
                organization +
                ", title=" +
                title +
                ", address=" +
                address +
                ", website=" +
                website +
                ", birthday=" +
                birthday +
                ", emails=" +
                emails +
                ", phones=" +
                phones +
                ")"
    }
}
