package app.fileprops

/** The server's extra WebDAV properties under the names FilesystemTask uses: the same classes as attributes.*. */
typealias RemoteIdAttribute = attributes.RemoteIdAttribute
typealias SizeAttribute = attributes.SizeAttribute
typealias HasPreviewAttribute = attributes.HasPreviewAttribute
typealias FavoriteAttribute = attributes.FavoriteAttribute
typealias EncryptedAttribute = attributes.EncryptedAttribute
typealias PermissionsAttribute = attributes.PermissionsAttribute
