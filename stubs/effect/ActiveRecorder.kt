package effect

/** The DisposableEffect result of ui.input.ComposeLambda cases 10/11: disposing unregisters the callbacks from the application context. */
typealias ActiveRecorder = app.chat.DisposableCallback
