package scheduled

/** The reschedule's in-progress state under the name ComposeLambdaDispatcher kind 2 gives it. */
typealias ScheduleUpdating = SchedulingInProgress

/** The reschedule under the name ComposeLambdaDispatcher kind 2 builds it with (kind 0). */
typealias UpdateScheduleTask = ScheduledMessageUpdate
