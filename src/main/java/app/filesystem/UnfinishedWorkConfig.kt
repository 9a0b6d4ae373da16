/*
 * Holds the UnfinishedWorkListener log tag and a one-hour timeout in milliseconds.
 */
package app.filesystem

import app.core2.AppLogger
import java.util.concurrent.TimeUnit

object UnfinishedWorkConfig {
    val tag: String = AppLogger.tagWithPrefix("UnfinishedWorkListener")
    val timeoutMillis = TimeUnit.HOURS.toMillis(1L)
}
