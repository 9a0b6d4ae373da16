package app.animation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.Adapter under its R8 name: a is getItemCount, i onBindViewHolder, k
 * onCreateViewHolder, e notifyItemChanged; notifyRange* and notifyMoved are the notifyItem* calls
 * under the names a list-update callback uses.
 */
abstract class d1_2<VH : c2_2> : RecyclerView.Adapter<VH>() {
    abstract fun a(): Int

    abstract fun i(holder: VH, index: Int)

    abstract fun k(parent: ViewGroup, viewType: Int): VH

    fun e(index: Int) = notifyItemChanged(index)

    fun notifyRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)

    fun notifyRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)

    fun notifyMoved(from: Int, to: Int) = notifyItemMoved(from, to)

    fun notifyRangeChanged(start: Int, count: Int, payload: Any?) = notifyItemRangeChanged(start, count, payload)

    override fun getItemCount(): Int = a()

    override fun onBindViewHolder(holder: VH, position: Int) = i(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = k(parent, viewType)
}
