package app.animation

/** RecyclerView's DefaultItemAnimator state (stand-in): the add duration, holders fading in, batches waiting. */
class AnimationBatch(@JvmField val duration: Long) {
    @JvmField
    val pending = ArrayList<ReplyHandler>()

    @JvmField
    val batches = ArrayList<ArrayList<*>>()
}
