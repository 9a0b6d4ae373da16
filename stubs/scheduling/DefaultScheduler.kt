package scheduling

import java.util.concurrent.Executor

/** datatransport's DefaultScheduler (a copy: callers read its executor): events are scheduled on its [executor]. */
open class DefaultScheduler(@JvmField val executor: Executor)
