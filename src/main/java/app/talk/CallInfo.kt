package app.talk

/** The call's launch data, under the name the call screen's top bar reads it by. */
typealias CallInfo = TalkCallLaunch
