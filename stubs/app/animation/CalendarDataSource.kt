package app.animation

import android.view.View

/** RecyclerView's ViewBoundsCheck.Callback (package-private in the library) under an invented name. */
interface CalendarDataSource {
    fun getChildAt(i: Int): View

    fun getPaddingStart(): Int

    fun getAvailableWidth(): Int

    fun getViewStartMargin(view: View): Int

    fun getViewEndMargin(view: View): Int
}
