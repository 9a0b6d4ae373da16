package repository

/** What a shared items request is made with: the server's base url. */
class SharedItemsParameters(@JvmField val baseUrl: String?)
