package androidx.recyclerview.widget

import android.view.View

/**
 * RecyclerView.LayoutManager under its R8 name: n0 is its width, I getChildAt, O and R a child's
 * left and right edges with its item decorations.
 */
abstract class a_2 : RecyclerView.LayoutManager() {
    val n0: Int
        get() = width

    fun I(i: Int): View = getChildAt(i)!!

    companion object {
        @JvmStatic
        fun O(view: View): Int = view.left - (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.left

        @JvmStatic
        fun R(view: View): Int = view.right + (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.right
    }
}
