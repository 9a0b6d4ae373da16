package app.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.ViewHolder under its R8 name: s is itemView, f() the adapter position. */
open class c2_2(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val s: View = view

    @Suppress("DEPRECATION")
    fun f(): Int = adapterPosition
}
