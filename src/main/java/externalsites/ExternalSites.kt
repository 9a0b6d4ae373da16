package externalsites

/** An external site of the app menu (name, icon URL, URL to open). */
typealias ExternalSite = app.main.AppMenuExternalSite

/** The site's icon as an absolute URL: a path is taken on [serverUrl]; no icon gives "". */
fun resolveIconUrl(serverUrl: String, icon: String?): String = when {
    icon == null -> ""
    icon.contains("://") -> icon
    else -> serverUrl.trimEnd('/') + "/" + icon.trimStart('/')
}
