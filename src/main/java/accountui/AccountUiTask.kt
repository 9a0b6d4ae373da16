package accountui

/** The account screens' UI work: the same class as app.ui.account.AccountRunnable. */
typealias AccountUiTask = app.ui.account.AccountRunnable
