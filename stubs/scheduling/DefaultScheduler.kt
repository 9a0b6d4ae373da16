package scheduling

import com.google.android.datatransport.runtime.backends.BackendRegistry
import java.util.concurrent.Executor

/**
 * datatransport's DefaultScheduler with its executor readable (callers read it): no transport backend is registered
 * here, so the library drops each event it schedules, with its warning. The library runs on the caller's thread:
 * callers already post the schedule onto [executor].
 */
open class DefaultScheduler(@JvmField val executor: Executor) :
    com.google.android.datatransport.runtime.scheduling.DefaultScheduler(Executor { it.run() }, BackendRegistry { null }, null, null, null)
