package app.ui2

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString

// Library members CallbackDispatcher calls under their R8 names, handing on to the real libraries.

/** PointerInputChange: c its position, a() consumes it. */
val PointerInputChange.c: Offset get() = position
fun PointerInputChange.a() = consume()

/** AnnotatedString's text. */
val AnnotatedString.X: String get() = text

/** MutableScatterMap's set. */
fun <K : Any, V> MutableScatterMap<K, V>.m(key: K, value: V) = set(key, value)

/** SaveableStateRegistry.canBeSaved (null always can). */
fun SaveableStateRegistry.b(value: Any?): Boolean = value == null || canBeSaved(value)
