package indication

/** Where a focused item settles on TV: scale is the container fraction its leading edge sits at. */
object FocusMetrics {
    @JvmStatic
    val scale = 0.3f
}
