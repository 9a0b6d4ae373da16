package builders

import reports.MetricsReport

/** datatransport's ClientMetrics.Builder ([kind] and [flag] tell its compiled callers apart). */
class ReportBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var start: Any? = null
    @JvmField var items: MutableList<Any?> = ArrayList()
    @JvmField var end: Any? = null
    @JvmField var label: String = ""

    fun build(): MetricsReport = MetricsReport(start, items, end, label)
}
