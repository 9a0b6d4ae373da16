package app.request

/** A scroll request handed to ScrollTask with the list to scroll. */
class ScrollRequest
