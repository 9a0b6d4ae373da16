package aq

/** The chat's flow collector merged by kind, under its R8 name (app.call.ChatStateHandler). */
typealias o0_2 = app.call.ChatStateHandler

/** The combined item states ChatStateHandler kind 0 refreshes, under its R8 name (app.call.StateAggregator). */
typealias p0_2 = app.call.StateAggregator
