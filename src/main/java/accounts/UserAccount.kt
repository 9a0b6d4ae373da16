package accounts

/** The signed-in account the chat, rooms, overview and sync tasks work for: the app's AuthSession. */
typealias UserAccount = app.auth.AuthSession
