package app.animation

import android.view.View

/** RecyclerView.ViewHolder under a readable name (a list row holding its item view). */
open class ListItemHolder(view: View) : c2_2(view)
