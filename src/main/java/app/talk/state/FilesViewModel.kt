package app.talk.state

/** The type of ChatStateEvent's two markers; it has no members. */
interface FilesViewModel
