package dav

/** dav4jvm's Response (R8 name): the same class as app.webdav.RemoteResource. */
typealias m_2 = app.webdav.RemoteResource

/** The same dav4jvm Response under the name FilesystemTask and ui.dispatch.DispatchLambda use. */
typealias BrowserResponse = app.webdav.RemoteResource
