package app.sheet

/** Told where a bottom sheet's top edge is while it slides (the peek height shifted by the slide, in pixels). */
fun interface ChatItemState {
    fun invoke(offset: Int)
}
