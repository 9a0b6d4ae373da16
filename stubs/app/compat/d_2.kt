package app.compat

/** R8's outline class for newer-API calls, here LayoutApiHelper under its R8 name: h is asAccessibilityListener. */
object d_2 {
    @JvmStatic
    fun h(callback: Any?) = LayoutApiHelper.asAccessibilityListener(callback)
}
