package app.files

/** The file id of a share-style file link on [serverUrl] (<server>/f/<id> or /index.php/f/<id>), else null. */
fun parseFileIdFromUrl(url: String, serverUrl: String): Long? {
    val base = serverUrl.trimEnd('/')
    if (!url.startsWith(base, ignoreCase = true)) return null
    return Regex("/f/(\\d+)").find(url.substring(base.length))?.groupValues?.get(1)?.toLongOrNull()
}
