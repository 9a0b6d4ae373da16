package scheduled

/** The update's in-progress state under the name ComposeLambdaDispatcher kind 2 (the edit save) gives it. */
typealias ScheduleUpdating = SchedulingInProgress

/** The update under the name ComposeLambdaDispatcher kind 2 (the edit save) builds it with (kind 0). */
typealias UpdateScheduleTask = ScheduledMessageUpdate
