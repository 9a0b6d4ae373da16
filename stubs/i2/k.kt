package i2

/** Compose foundation's text substitution value (internal there): a the original text, b the substitution, c whether b shows. */
class k(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
