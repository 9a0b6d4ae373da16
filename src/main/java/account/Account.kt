package account

/** The signed-in account (app.call.SuspendTask, app.talk.state.TalkSuspendAction): the app's AuthSession. */
typealias Account = app.auth.AuthSession
