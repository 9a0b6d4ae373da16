package app.contact

/**
 * Model representing a single contact.
 */
data class ContactItem(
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
	val emails: String, // newline separated emails
	val phones: String  // newline separated phones
) {
	/**
	 * Get all emails as list.
	 */
	fun getEmailList(): List<String> {
		// Falls back to email when emails is blank. Lines are trimmed and blank ones dropped, so
		// "a\n\n b" gives [a, b].
		return (emails.ifBlank { email }).lines().map { it.trim() }.filter { it.isNotBlank() }
	}

	/**
	 * Get all phones as list.
	 */
	fun getPhoneList(): List<String> {
		// Same fallback and trimming as for emails.
		return (phones.ifBlank { phone }).lines().map { it.trim() }.filter { it.isNotBlank() }
	}
}
