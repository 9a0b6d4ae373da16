package app.talk.ui

/** The answer given to a federation invitation. */
enum class InvitationResponse { ACCEPT, REJECT }
