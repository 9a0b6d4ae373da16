/*
 * Groups open or closed flags for sheets, settings, sidebar and message, plus a nullable editing
 * account id.
 */
package app.mail

data class MailBackStackState(
	val searchFilterOpen: Boolean,
	val snoozeSheetOpen: Boolean,
	val tagsSheetOpen: Boolean,
	val moveSheetOpen: Boolean,
	val settingsOpen: Boolean,
	val editingAccountId: Int?,
	val sidebarOpen: Boolean,
	val messageOpen: Boolean,
)
