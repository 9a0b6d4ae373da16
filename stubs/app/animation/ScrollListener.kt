package app.animation

/** RecyclerView's OnScrollListener under an invented name. */
typealias ScrollListener = androidx.recyclerview.widget.RecyclerView.OnScrollListener
