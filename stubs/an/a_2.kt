package an

/** The text context menu provider's DisposableEffect (kind 17: cancels the f2.c_2 menu on dispose), the first commit's CallbackDispatcher. */
typealias a_2 = app.ui2.CallbackDispatcher
