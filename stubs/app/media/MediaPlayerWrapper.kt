package app.media

/** Stand-in: a media player that TaskDispatcher kind 8 releases. */
interface MediaPlayerWrapper {
    fun release()
}

/** Stand-in: the holder of a text view whose text TaskDispatcher kind 23 sets again. */
interface ViewTextHolder {
    val textView: Any
}
