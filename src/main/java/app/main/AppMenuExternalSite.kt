/*
 * Immutable record holding a site's name, icon URL and open URL.
 */
package app.main

data class AppMenuExternalSite(
	val name: String,
	val iconUrl: String,
	val openUrl: String,
)
