package app.media.util

/** media3's Consumer (stand-in): takes one value. */
fun interface ValueConsumer {
    fun accept(o: Any?)
}
