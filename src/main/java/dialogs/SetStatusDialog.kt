package dialogs

/**
 * The dialog where the user sets their online status; chat.callbacks.CallbackHolder type 4 observes
 * its set-status call, keeping the call's handle in its disposables until the dialog closes.
 */
typealias SetStatusDialog = app.ui7.ItemKeyGetter
