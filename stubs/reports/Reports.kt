package reports

/** datatransport's LogEventDropped.Reason under a second name. */
typealias DropReason = metrics.DropReason

/** datatransport's ClientMetrics: the time window, the dropped events per log source, the global metrics and the app namespace. */
typealias MetricsReport = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
