package listutil

/** Kotlin's List.plus under an invented name: [first]'s items then [second]'s. */
fun concat(first: List<*>, second: List<*>): List<*> = first + second

/** Kotlin's joinTo under an invented name. */
fun <A : Appendable> joinInto(
    items: Iterable<*>,
    buffer: A,
    separator: CharSequence = ", ",
    transform: ((Any?) -> CharSequence)? = null,
): A = items.joinTo(buffer, separator, transform = transform)
