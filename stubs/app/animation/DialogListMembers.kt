package app.animation

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

// Material Dialogs' list view member under the name ScrollEventDispatcher uses (the class is final).

/** DialogRecyclerView.invalidateDividers, which its own scroll listener calls. */
fun DialogRecyclerView.p0() = invalidateDividers()
