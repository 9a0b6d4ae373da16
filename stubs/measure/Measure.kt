package measure

/**
 * ConstraintLayout solver's BasicMeasure.Measure (stand-in: the solver is not served): what a
 * measurer is asked (behaviours 1 FIXED, 2 WRAP_CONTENT, 3 MATCH_CONSTRAINT, 4 MATCH_PARENT, and
 * dimensions) and what it answers (measured size, baseline, whether the solver must run again).
 */
class Measure {
    @JvmField var horizontalBehavior: Int = 0
    @JvmField var verticalBehavior: Int = 0
    @JvmField var horizontalDimension: Int = 0
    @JvmField var verticalDimension: Int = 0
    @JvmField var measuredWidth: Int = 0
    @JvmField var measuredHeight: Int = 0
    @JvmField var measuredBaseline: Int = 0
    @JvmField var measuredHasBaseline: Boolean = false
    @JvmField var measuredNeedsSolverPass: Boolean = false
    @JvmField var measureStrategy: Int = 0
}
