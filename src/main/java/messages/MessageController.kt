package messages

/** The mail screen's view model, as SuspendTask kind 23 hands it to the folder sync (androidx.lifecycle.w0_2 kind 22). */
typealias MessageController = app.mail.MailViewModel
