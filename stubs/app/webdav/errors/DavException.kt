package app.webdav.errors

/** dav4jvm's DavException under an invented name. */
open class DavException(message: String) : Exception(message)
