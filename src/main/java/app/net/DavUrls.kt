package app.net

import app.core2.ChatRoute

/** The WebDAV URL of a path in a user's cloud files ({server}/remote.php/dav/files/{user}/{path}). */
fun buildDavUrl(serverUrl: String, userId: String, path: String): String = ChatRoute.davUrl(serverUrl, userId, path)
