package y1

/** Compose foundation's BasicTextKt and CoreTextFieldKt under their R8 name. */
object p_2 {
    private val measureRanges by lazy {
        Class.forName("androidx.compose.foundation.text.BasicTextKt")
            .getMethod("access\$measureWithTextRangeMeasureConstraints", List::class.java, Function0::class.java)
    }

    /** measureWithTextRangeMeasureConstraints (private there, through its generated accessor): each placeable with its offset. */
    @JvmStatic
    fun l(measurables: List<*>, shouldMeasureLinks: () -> Boolean): List<*>? =
        measureRanges.invoke(null, measurables, shouldMeasureLinks) as List<*>?

    /**
     * Stand-in: CoreTextField's private SelectionToolbarAndHandles (ComposeLambda, with the working copy j2.x0_2 for
     * the selection manager, which has no handles to draw): it draws nothing.
     */
    @JvmStatic
    fun h(manager: j2.x0_2, show: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** Stand-in: CoreTextField's private TextFieldCursorHandle (ComposeLambda, Message2), as h above: it draws nothing. */
    @JvmStatic
    fun i(manager: j2.x0_2, composer: androidx.compose.runtime.Composer, changed: Int) {}
}
