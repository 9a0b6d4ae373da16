package lambdas

/** The shared callback chosen by kind (kind 27 stores the external signaling server on a user), kept in app.chat.dispatch. */
typealias SwitchLambda = app.chat.dispatch.DispatchFunction
