package app.filebrowser.model

import app.webdav.RemoteResource

/** What a directory read gave: the last PROPFIND response seen and the files made from them. */
class ReadResult {
    @JvmField
    var value: RemoteResource? = null

    @JvmField
    var files: List<*>? = null
}
