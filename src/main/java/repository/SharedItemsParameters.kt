package repository

/** What a shared items request is made with: the server's base url, the account's authorization and the room. */
class SharedItemsParameters(@JvmField val baseUrl: String?, val credentials: String?, val roomToken: String)
