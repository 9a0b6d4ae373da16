package r7

/** media3's Consumer (media3 common util, not served): accept takes one value. */
fun interface f_2<T> {
    fun accept(value: T)
}
