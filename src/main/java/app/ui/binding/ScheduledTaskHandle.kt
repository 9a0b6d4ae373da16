package app.ui.binding

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/** A task scheduled on an executor: its [future], and the flag its run checks first ([cancelled]). */
class ScheduledTaskHandle(@JvmField val cancelled: AtomicBoolean, @JvmField val future: ScheduledFuture<*>)
