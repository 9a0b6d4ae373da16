package dav.errors

/** dav4jvm's DavException under the name FilesystemTask uses: the same stand-in as app.webdav.errors.DavException. */
typealias DavRequestException = app.webdav.errors.DavException
