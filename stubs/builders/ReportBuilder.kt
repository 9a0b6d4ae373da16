package builders

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import reports.MetricsReport

/** datatransport's ClientMetrics.Builder with fields ([kind] and [flag] tell its compiled callers apart); builds the library's. */
class ReportBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var start: Any? = null
    /** The LogSourceMetrics of each log source. */
    @JvmField var items: MutableList<Any?> = ArrayList()
    @JvmField var end: Any? = null
    @JvmField var label: String = ""

    @Suppress("UNCHECKED_CAST")
    fun build(): MetricsReport = ClientMetrics.newBuilder().setWindow(start as TimeWindow?)
        .setLogSourceMetricsList(items as List<LogSourceMetrics>).setGlobalMetrics(end as GlobalMetrics?).setAppNamespace(label).build()
}
