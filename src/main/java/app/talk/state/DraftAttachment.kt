package app.talk.state

/** The type of ChatSelectEvent's two markers; it has no members. */
interface DraftAttachment
