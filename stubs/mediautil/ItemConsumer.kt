package mediautil

/** media3's Consumer. */
fun interface ItemConsumer<T> {
    fun accept(o: T)
}
