package push

/** The account a push token is registered for (app.call.SuspendTask kind 15 reads it as an Account). */
typealias PushTokenHandler = account.Account
