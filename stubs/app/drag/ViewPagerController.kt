package app.drag

/** Stand-in: a pager whose drag state TaskDispatcher kind 26 resets. */
interface ViewPagerController {
    fun setDragState(state: Int)
}
