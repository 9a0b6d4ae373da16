package dav

/** dav4jvm's Response (R8 name): the same class as app.webdav.RemoteResource. */
typealias m_2 = app.webdav.RemoteResource
