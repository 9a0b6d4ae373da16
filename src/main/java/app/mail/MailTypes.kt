package app.mail

/** Names other mail files use for the same types. */
typealias SendPreset = SnoozeOption
typealias MailSendLaterPreset = SnoozeOption
typealias ScheduleOption = MailSendLaterOption
typealias AttachmentSource = StorageLocation
typealias MailFolder = MailFolderEntry
typealias FolderType = MessageFilter
typealias FolderFilter = MessageFilter
typealias ComposeArgs = MailComposeLaunch
typealias MailComposeViewModel = ComposeViewModel
typealias MailDraftState = MailComposeUiState
typealias AccountSettings = MailAccountSettings
typealias MailCreateTarget = MailTargetList
typealias DraftAttachment = MailComposeAttachment
/** uploadAttachments' names: the attachment it returns and the mail model whose api uploads it. */
typealias Attachment = MailComposeAttachment
typealias Account2 = MailViewModel
/** The mailbox move job as the message menu (app.ui7.MultiActionTask kind 12) names it. */
typealias MessageMoveAction = MoveMessageJob

/** Builds flags by name; MailMessageFlags takes them in the order seen, flagged, hasAttachments, answered, important. */
fun MessageFlags(
    seen: Boolean,
    flagged: Boolean,
    hasAttachments: Boolean,
    answered: Boolean,
    important: Boolean,
): MailMessageFlags = MailMessageFlags(seen, flagged, hasAttachments, answered, important)

/** Kotlin callers copy flags by name; hasAttachments and answered are kept. */
fun MailMessageFlags.copy(
    seen: Boolean = this.seen,
    flagged: Boolean = this.flagged,
    important: Boolean = this.important,
): MailMessageFlags = MailMessageFlags.copy(this, seen, flagged, important, 0)
typealias TextBlock = MailTextBlock
typealias MailboxSnapshot = MailMessagesPage
typealias ScheduleType = SnoozeOption

/** Names the scheduled-send sheet reads on a send-later option. */
val MailSendLaterOption.type: SnoozeOption get() = preset
val MailSendLaterOption.sendAt: Long? get() = sendAtEpochSeconds
val MailSendLaterOption.label: String get() = title

/** The mailbox a listed message is moved to on delete (app.ui7.MultiActionTask kind 12): the account's trash. */
val MailAccount.targetFolderId: Int? get() = trashMailboxId
