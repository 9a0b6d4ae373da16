package dav

/** dav4jvm's DavResource (its URL and client) under the name DispatchLambda uses: the same stand-in as webdav.WebDavResource. */
typealias DavRequest = webdav.WebDavResource
