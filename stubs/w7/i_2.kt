package w7

/** media3's MediaMetricsListener under its R8 name: the stand-in analytics.MetricsListener. */
typealias i_2 = analytics.MetricsListener

/** media3's DefaultAnalyticsCollector under its R8 name: the stand-in analytics.AnalyticsCollector. */
typealias d_2 = analytics.AnalyticsCollector
