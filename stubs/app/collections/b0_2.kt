package app.collections

/** androidx.collection MutableObjectIntMap. */
typealias b0_2 = androidx.collection.MutableObjectIntMap<Any>
