package privileges

import okhttp3.MediaType

/** A WebDAV resource's current-user-privilege-set (RFC 3744), as flags. */
class PrivilegeSet {
    var canRead = false
    var canBind = false
    var canUnbind = false
    var canWriteProperties = false
    var canWriteContent = false

    companion object {
        const val READ = "DAV:read"
        const val WRITE = "DAV:write"
        const val WRITE_PROPERTIES = "DAV:write-properties"
        const val WRITE_CONTENT = "DAV:write-content"
        const val BIND = "DAV:bind"
        const val UNBIND = "DAV:unbind"
        const val ALL = "DAV:all"
    }
}

/** The media types a collection accepts (supported-address-data / supported-calendar-data). */
class SupportedTypes {
    val types = mutableListOf<MediaType>()
}
