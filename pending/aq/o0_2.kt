package aq

/** The flow collector chosen by kind, the same class as app.call.ChatStateHandler. */
typealias o0_2 = app.call.ChatStateHandler
