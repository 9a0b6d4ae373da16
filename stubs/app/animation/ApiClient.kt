package app.animation

/** RecyclerView's DiffUtil.DiffResult (stand-in): publish dispatches the updates to a ListUpdateCallback. */
fun interface ApiClient {
    fun publish(target: Any?)
}
