package measuring

import constraints.Widget
import measure.Measure

/** ConstraintLayout solver's BasicMeasure.Measurer (stand-in): measures one widget into [Measure]'s measured fields. */
fun interface Measurer {
    fun measure(widget: Widget, measure: Measure)
}
