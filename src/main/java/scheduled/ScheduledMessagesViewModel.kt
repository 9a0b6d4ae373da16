package scheduled

/** The scheduled messages' view model (app.call.SuspendTask kind 13): app.talk.state.ScheduleState. */
typealias ScheduledMessagesViewModel = app.talk.state.ScheduleState
