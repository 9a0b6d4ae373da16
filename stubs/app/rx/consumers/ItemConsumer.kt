package app.rx.consumers

/** RxJava's Consumer under an invented name: takes one item. */
fun interface ItemConsumer {
    fun accept(o: Any?)
}
