/*
 * Only Default is offered; Dispatchers also has IO, Main and Unconfined.
 */
package app.coroutines

import app.scheduling.SchedulerDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers: DEFAULT is Dispatchers.Default. */
object DispatcherProvider {
    @JvmField
    val DEFAULT = SchedulerDispatcher(Dispatchers.Default)
}
