package i3

/** Compose's Android ContentType: b holds the autofill hints. */
class AndroidContentType(@JvmField val b: Set<String>) : l
