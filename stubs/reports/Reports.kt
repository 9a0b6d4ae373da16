package reports

/** datatransport's LogEventDropped.Reason under a second name. */
typealias DropReason = metrics.DropReason

/** datatransport's ClientMetrics: the time window, the dropped events per log source, the global metrics and the app namespace. */
class MetricsReport(val start: Any?, val items: List<Any?>, val end: Any?, val label: String)

/** A dropped-events count of one reason (datatransport's LogEventDropped). */
class DroppedCount(val reason: DropReason?, val count: Long)
