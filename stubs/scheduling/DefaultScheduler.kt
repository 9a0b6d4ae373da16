package scheduling

import com.google.android.datatransport.runtime.backends.BackendRegistry
import java.util.concurrent.Executor

/**
 * datatransport's DefaultScheduler with its executor readable (callers read it): no transport backend is registered
 * here, so the library drops each event it schedules, with its warning.
 */
open class DefaultScheduler(@JvmField val executor: Executor) :
    com.google.android.datatransport.runtime.scheduling.DefaultScheduler(executor, BackendRegistry { null }, null, null, null)
