package app.dispatch5

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

// media3 MediaPeriodId (MediaPeriodId) members under the R8 names this package's compiled lambdas (DispatchTask) read.

/** periodUid. */
val MediaPeriodId.a: Any get() = periodUid

/** isAd(). */
fun MediaPeriodId.b(): Boolean = isAd
