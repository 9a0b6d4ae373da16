package tm

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' NopCollector (internal to the library): s drops every value. */
object r_2 {
    @JvmField
    val s: FlowCollector<Any?> = FlowCollector { }
}
