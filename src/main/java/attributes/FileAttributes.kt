package attributes

/** The server's extra WebDAV properties of a file, as filebrowser.mapping.RemoteFileMapper reads them. */
class RemoteIdAttribute(val value: String?)

class SizeAttribute(val value: Long)

class HasPreviewAttribute(val value: Boolean)

class FavoriteAttribute(val value: Boolean)

class EncryptedAttribute(val value: Boolean)

class PermissionsAttribute(val value: String?)
