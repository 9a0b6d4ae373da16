package app.invitation

/** The invitations list's fetch state (InvitationViewModel.state) is a [ComposableSlot]. */
typealias MailAttachment = ComposableSlot
