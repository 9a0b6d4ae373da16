package scheduling

import eventstore.EventStore
import uploading.UploadScheduler

/** datatransport's WorkInitializer: the event store whose transport contexts the scheduler schedules again. */
class ContextRescheduler(@JvmField val store: EventStore, @JvmField val scheduler: UploadScheduler)
