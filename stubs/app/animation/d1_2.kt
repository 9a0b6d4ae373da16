package app.animation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.Adapter under its R8 name: a is getItemCount, i onBindViewHolder, k
 * onCreateViewHolder, e notifyItemChanged.
 */
abstract class d1_2<VH : c2_2> : RecyclerView.Adapter<VH>() {
    abstract fun a(): Int

    abstract fun i(holder: VH, index: Int)

    abstract fun k(parent: ViewGroup, viewType: Int): VH

    fun e(index: Int) = notifyItemChanged(index)

    override fun getItemCount(): Int = a()

    override fun onBindViewHolder(holder: VH, position: Int) = i(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = k(parent, viewType)
}
