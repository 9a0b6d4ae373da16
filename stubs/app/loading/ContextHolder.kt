package app.loading

/** Stand-in: a loading task's owner (TaskDispatcher kind 8 reads it as an app.schedule.StreamGroup). */
interface ContextHolder
