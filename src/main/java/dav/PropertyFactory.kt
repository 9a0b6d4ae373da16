package dav

/**
 * Builds one kind of WebDAV property; PropertyRegistry keeps the factories by property name.
 */
interface PropertyFactory {
    val name: String
}
