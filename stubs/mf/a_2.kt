package mf

/**
 * Material's R.styleable under its R8 name: x is MaterialCalendarItem. Material's resources are not in
 * the build, so only the four framework insets are real; its own attributes read as unset.
 */
object a_2 {
    @JvmField
    val x: IntArray = intArrayOf(
        android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
        0, 0, 0, 0, 0, 0,
    )
}
