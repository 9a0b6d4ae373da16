package app.options

/** The options handed to ScrollTask with a scroll request. */
class ScrollOptions
