package scheduling

import java.util.concurrent.Executor

/** datatransport's DefaultScheduler (stand-in: datatransport-runtime is not served): events are scheduled on its [executor]. */
open class DefaultScheduler(@JvmField val executor: Executor)
