package accounts

/** The signed-in account the mail, calendar and search tasks of androidx.lifecycle.w0_2 work for. */
typealias Account = app.auth.AuthSession
