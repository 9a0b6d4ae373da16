package app.users

/** The signed-in user as app.chat3.ScheduledMessagesScreenContent hands it on to its list (app.lists.ScheduledMessagesListContent). */
class CurrentUser
