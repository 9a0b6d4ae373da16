package app.animation

import androidx.recyclerview.widget.DiffUtil

/**
 * RecyclerView DiffUtil.Callback under its R8 name: a is areContentsTheSame, c areItemsTheSame,
 * j getNewListSize, k getOldListSize.
 */
abstract class c_2 : DiffUtil.Callback() {
    abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean

    abstract fun c(oldItemPosition: Int, newItemPosition: Int): Boolean

    abstract fun j(): Int

    abstract fun k(): Int

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = c(oldItemPosition, newItemPosition)

    override fun getNewListSize(): Int = j()

    override fun getOldListSize(): Int = k()
}
