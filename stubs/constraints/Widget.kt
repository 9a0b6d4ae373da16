package constraints

/**
 * ConstraintLayout's solver ConstraintWidget (stand-in: constraintlayout-solver is not served):
 * a widget's size, minimums, baseline and how each side is sized. [dimensionBehaviour] holds the
 * horizontal and vertical DimensionBehaviour as R8 numbered them: 1 FIXED, 2 WRAP_CONTENT,
 * 3 MATCH_CONSTRAINT, 4 MATCH_PARENT.
 */
open class Widget {
    @JvmField
    var dimensionBehaviour: IntArray = intArrayOf(1, 1)

    /** The resolved match-constraint default of each side (4 = ratio). */
    @JvmField
    var resolvedMatchDefault: IntArray = intArrayOf(0, 0)

    /** Width over height when a side follows the other; 0 when unset. */
    @JvmField
    var dimensionRatio: Float = 0f

    @JvmField
    var hasBaseline: Boolean = false

    private var widgetWidth = 0
    private var widgetHeight = 0
    private var baseline = 0

    /** Negative minimums are kept as 0. */
    var minWidth: Int = 0
        set(value) {
            field = if (value < 0) 0 else value
        }

    var minHeight: Int = 0
        set(value) {
            field = if (value < 0) 0 else value
        }

    fun getWidth(): Int = widgetWidth

    fun getHeight(): Int = widgetHeight

    /** A width below the minimum is raised to it. */
    fun setWidth(width: Int) {
        widgetWidth = if (width < minWidth) minWidth else width
    }

    fun setHeight(height: Int) {
        widgetHeight = if (height < minHeight) minHeight else height
    }

    fun getBaselineDistance(): Int = baseline

    /** Also marks the widget as having a baseline when the distance is positive. */
    fun setBaselineDistance(distance: Int) {
        baseline = distance
        hasBaseline = distance > 0
    }
}

/** The solver's DependencyGraph: [needsUpdate] asks for the graph to be rebuilt before the next layout. */
class DependencyGraph {
    @JvmField
    var needsUpdate: Boolean = true
}

/**
 * ConstraintLayout's ConstraintWidgetContainer (stand-in): a widget holding [children]. [layout]
 * sizes the MATCH_PARENT sides of each child to the container and keeps every other size.
 */
open class WidgetContainer : Widget() {
    @JvmField
    val children: ArrayList<Widget> = ArrayList()

    /** The measure pass this layout belongs to. */
    @JvmField
    var pass: Int = 0

    @JvmField
    val dependencyGraph: DependencyGraph = DependencyGraph()

    fun layout() {
        for (child in children) {
            if (child.dimensionBehaviour[0] == 4) child.setWidth(getWidth())
            if (child.dimensionBehaviour[1] == 4) child.setHeight(getHeight())
            if (child is WidgetContainer) child.layout()
        }
        dependencyGraph.needsUpdate = false
    }
}
