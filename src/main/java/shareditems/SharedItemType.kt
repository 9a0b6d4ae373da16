package shareditems

/** The kind of shared items a page was asked for; it is only handed on to the page. */
class SharedItemType
