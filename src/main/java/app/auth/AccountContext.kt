package app.auth

/** The signed-in account a screen acts for. */
typealias AccountContext = AuthSession

/** The same account as MultiActionTask names it. */
typealias Account = AuthSession
