package shareditems

/** The kind of shared items a page was asked for ([objectType], the server's name for it, e.g. "file"). */
class SharedItemType(val objectType: String)
