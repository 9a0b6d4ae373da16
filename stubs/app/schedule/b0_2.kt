package app.schedule

/** media3 MediaSource.MediaPeriodId (its members the code reads: stubs/app/dispatch5/MediaPeriodIdMembers.kt). */
typealias b0_2 = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
