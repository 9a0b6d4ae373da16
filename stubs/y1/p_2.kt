package y1

/** Compose foundation's BasicTextKt under its R8 name. */
object p_2 {
    private val measureRanges by lazy {
        Class.forName("androidx.compose.foundation.text.BasicTextKt")
            .getMethod("access\$measureWithTextRangeMeasureConstraints", List::class.java, Function0::class.java)
    }

    /** measureWithTextRangeMeasureConstraints (private there, through its generated accessor): each placeable with its offset. */
    @JvmStatic
    fun l(measurables: List<*>, shouldMeasureLinks: () -> Boolean): List<*>? =
        measureRanges.invoke(null, measurables, shouldMeasureLinks) as List<*>?
}
