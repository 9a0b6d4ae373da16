package app.animation

/** androidx.collection's MutableObjectList. */
typealias ValueBuffer = androidx.collection.MutableObjectList<Any?>
