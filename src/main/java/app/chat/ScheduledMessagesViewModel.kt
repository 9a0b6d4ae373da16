package app.chat

/** ScheduledMessagesActivity's view model under the name the talk lambdas use. */
typealias ScheduledMessagesViewModel = app.talk.state.ScheduleState
