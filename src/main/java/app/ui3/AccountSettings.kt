package app.ui3

/** The owner of a search-highlighted label; the highlight only casts to it. */
class AccountSettings
