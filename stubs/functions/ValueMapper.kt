package functions

/** RxJava's Function under an invented name. */
fun interface ValueMapper<T, R> {
    fun map(value: T): R
}
