package app.sites

/** A site entry held by ChatItemState. */
class SiteEntry
