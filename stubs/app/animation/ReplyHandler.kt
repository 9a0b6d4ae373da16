package app.animation

import android.view.View

/** RecyclerView.ViewHolder under a readable name: view is itemView, adapterPosition() the adapter position. */
open class ReplyHandler(view: View) : c2_2(view) {
    val view: View get() = itemView

    fun adapterPosition(): Int = f()
}
