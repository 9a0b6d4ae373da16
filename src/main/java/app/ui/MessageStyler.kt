package app.ui

/** The message styling app.chat3.ScheduledMessagesScreenContent hands on to its list (app.lists.ScheduledMessagesListContent). */
class MessageStyler
