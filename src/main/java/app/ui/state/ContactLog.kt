package app.ui.state

/** The log tag of the contacts list (app.ui4.ListItemLambda logs each contact row it draws). */
object ContactLog {
    const val TAG = "ContactLog"
}
