package app.dispatch5

import analytics.MetricsListener
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

// Library members under the R8 names DispatchTask reads.

/** MediaMetricsListener's playback session. */
val MetricsListener.d: android.media.metrics.PlaybackSession get() = playbackSession

/** ResourcesCompat.FontCallback.onFontRetrieved. */
fun ResourcesCompat.FontCallback.j(typeface: Typeface) = onFontRetrieved(typeface)
