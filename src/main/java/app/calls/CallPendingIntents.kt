/*
 * Groups four PendingIntent values, one per call action, so they travel together.
 */
package app.calls

import android.app.PendingIntent

data class CallPendingIntents(
    val accept: PendingIntent,
    val preview: PendingIntent,
    val decline: PendingIntent,
    val fullScreen: PendingIntent,
)
