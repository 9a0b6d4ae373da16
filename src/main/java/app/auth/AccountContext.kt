package app.auth

/** The signed-in account a screen acts for. */
typealias AccountContext = AuthSession
