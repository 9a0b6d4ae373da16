package s0

/** A library map of live entries (s0.k) under its R8 name. */
open class p_2<K, V> : java.util.LinkedHashMap<K, V>()
