package mail

/** A change applied to a stored message (androidx.lifecycle.w0_2 kind 20 rewrites the cached folders with it). */
typealias MessageUpdate = (app.mail.MailMessage) -> app.mail.MailMessage
