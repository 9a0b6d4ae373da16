package app.invitation

/** Result of answering a federation invitation ([InvitationRequest] when it went through). */
interface ContentOption
