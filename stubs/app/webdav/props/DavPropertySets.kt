package app.webdav.props

/** The WebDAV properties a file listing asks for (dav4jvm's property names, as "namespace:name"). */
object DavPropertySets {
    @JvmStatic
    fun defaultSet(): List<String> = listOf(
        "DAV:displayname", "DAV:getcontenttype", "DAV:getcontentlength", "DAV:getlastmodified", "DAV:resourcetype",
        "http://owncloud.org/ns:id", "http://owncloud.org/ns:favorite", "http://owncloud.org/ns:permissions",
        "http://nextcloud.org/ns:has-preview",
    )
}
