package app.animation

/** RecyclerView.LayoutParams under an invented name. */
typealias ShareItemsCoroutine = androidx.recyclerview.widget.RecyclerView.LayoutParams
